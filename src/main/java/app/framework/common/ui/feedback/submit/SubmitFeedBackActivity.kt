/*
 * Hosts SubmitFeedBackFragment as the whole screen. It reads from the intent whether this is a
 * reply, plus the feed id and feed type, and passes them to the fragment under the same keys the
 * launcher writes.
 */
package app.framework.common.ui.feedback.submit

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import app.framework.common.BaseActivity

class SubmitFeedBackActivity : BaseActivity() {

    companion object {

        private const val extra_reply = "reply"
        private const val extra_feed_id = "feed_id"
        private const val extra_comic_id = "feed_type"

        /**
         * A bare intent carries no extras, so the screen opens as a new feedback with feed id 0
         * and type 1.
         */
        fun getIntent(context: Context): Intent = Intent(context, SubmitFeedBackActivity::class.java)

        /** Opens the screen for a new feedback, or with [reply] for a reply to feedback [feedId]. */
        fun start(context: Context, feedId: Int, feedType: Int, reply: Boolean) {
            context.startActivity(
                getIntent(context).putExtra(extra_reply, reply).putExtra(extra_feed_id, feedId).putExtra(extra_comic_id, feedType)
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val transaction = supportFragmentManager.beginTransaction()
        val reply = intent.getBooleanExtra(extra_reply, false)
        val feedId = intent.getIntExtra(extra_feed_id, 0)
        val feedType = intent.getIntExtra(extra_comic_id, 1)
        val fragment: Fragment = SubmitFeedBackFragment()
        fragment.arguments = Bundle().apply {
            putBoolean(extra_reply, reply)
            putInt(extra_feed_id, feedId)
            putInt(extra_comic_id, feedType)
        }
        // On recreation the fragment manager restores the earlier fragment, so the new one is only
        // added on first creation. In that case commit runs with nothing queued.
        if (savedInstanceState == null) transaction.replace(android.R.id.content, fragment, null)
        transaction.commit()
    }
}
