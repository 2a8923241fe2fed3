/*
 * A callable action that opens AccountSettingActivity from the given MainActivity when invoked.
 */
package app.framework.common.ui.main

import android.content.Intent
import app.framework.common.ui.settings.account.AccountSettingActivity

class VisitorLoginShowAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, AccountSettingActivity::class.java))
    }
}
