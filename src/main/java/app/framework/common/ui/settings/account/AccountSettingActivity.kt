/*
 * Hosts AccountSettingFragment in the window's content root, adding it only on a fresh launch so a
 * recreated activity keeps the restored fragment.
 */
package app.framework.common.ui.settings.account

import android.os.Bundle
import app.framework.common.BaseActivity

class AccountSettingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transaction = supportFragmentManager.beginTransaction()
        if (savedInstanceState == null) transaction.replace(android.R.id.content, AccountSettingFragment(), null)
        transaction.commit()
    }

    companion object
}
