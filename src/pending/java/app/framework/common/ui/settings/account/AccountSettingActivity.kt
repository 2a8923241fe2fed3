package app.framework.common.ui.settings.account

import android.os.Bundle
import app.framework.common.BaseActivity

class AccountSettingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No layout is set here; the fragment fills android.R.id.content directly.
        val transaction = androidx.fragment.app.a_2(supportFragmentManager)
        transaction.h(android.R.id.content, AccountSettingFragment(), null)
        transaction.d()
    }

    companion object
}
