/*
 * start() opens the activity with a plain intent, and onCreate puts UserFeedBackFragment over the
 * whole content area.
 */
package app.framework.common.ui.feedback.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.framework.common.BaseActivity

/**
 * Hosts the user's feedback list (UserFeedBackFragment), opened from help and the rating dialog.
 */
class UserFeedBackActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, UserFeedBackActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transaction = supportFragmentManager.beginTransaction()
        // After recreation the fragment manager restores the earlier fragment, so adding another
        // would stack a second copy; the transaction then commits empty.
        if (savedInstanceState == null) transaction.replace(android.R.id.content, UserFeedBackFragment())
        transaction.commit()
    }
}
