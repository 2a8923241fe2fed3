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

        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            // Runs only on a first create; a recreated activity keeps its restored fragment.
            replace(android.R.id.content, PaymentLogFragment())
        }.commit()
    }

    companion object {}
}
