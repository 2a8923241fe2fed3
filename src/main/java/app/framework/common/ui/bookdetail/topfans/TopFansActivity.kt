/*
 * Hosts a TopFansFragment that fills the window content and receives this activity's book_id extra
 * as its argument.
 */
package app.framework.common.ui.bookdetail.topfans

import android.os.Bundle
import androidx.fragment.app.commit
import app.framework.common.BaseActivity

class TopFansActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, so no duplicate is stacked.
        if (savedInstanceState == null) supportFragmentManager.commit {
            // A missing extra becomes an empty string.
            val bookId = this@TopFansActivity.intent.getStringExtra("book_id") ?: ""
            add(
                android.R.id.content,
                TopFansFragment().apply {
                    arguments = Bundle().apply { putString("book_id", bookId) }
                },
                null
            )
        }
    }

    companion object
}
