package app.framework.common.ui.payment.log

import android.os.Bundle
import app.framework.common.BaseActivity
import com.noveldawn.app.R

/**
 *  充值记录
 */
class PaymentLogActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_common)

        supportFragmentManager.beginTransaction().apply {
            // Runs on every onCreate, including recreation, so any restored fragment is replaced
            // by a new one.
            replace(android.R.id.content, PaymentLogFragment())
        }.commit()
    }

    companion object {}
}
