/*
 * Hosts the feedback detail screen. It reads the feed id from its launching intent, defaulting to
 * 0, and passes it to a FeedBackDetailFragment placed in the content view.
 */
package app.framework.common.ui.feedback.detail

import android.os.Bundle
import app.framework.common.BaseActivity

class FeedBackDetailActivity: BaseActivity() {
    companion object {
        const val EXTRA_FEED_ID = "feed_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ft = supportFragmentManager.beginTransaction()
        val feedId = intent.getIntExtra(EXTRA_FEED_ID, 0)
        val frag = FeedBackDetailFragment().apply {
            arguments = Bundle().apply {
                putInt(EXTRA_FEED_ID, feedId)
            }
        }

        // On recreation the fragment is not added again, because the fragment manager restores the
        // existing one.
        if (savedInstanceState == null) ft.replace(android.R.id.content, frag)
        ft.commit()
    }
}
