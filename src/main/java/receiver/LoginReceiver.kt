package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.work.WorkScheduler

/**
 * The main screen's receiver of the local "signed in" broadcast (elritix.intent.action.USER_LOGIN):
 * the account's cloud bookshelf is pulled into the local one.
 */
class LoginReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        WorkScheduler.enqueueBookshelfPull()
    }
}
