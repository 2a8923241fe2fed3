/*
 * Hosts ChapterDownloadManageFragment full screen and hands it the book id that the caller passed
 * in the Intent. start() writes the id under "book_id", and onCreate reads it back under the same
 * key and copies it into the fragment's arguments.
 */
package app.framework.common.ui.download.manage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import app.framework.common.BaseActivity

class ChapterDownloadManageActivity : BaseActivity() {

    companion object {
        fun start(context: Context, bookId: Int) {
            val intent = Intent(context, ChapterDownloadManageActivity::class.java)
            intent.putExtra("book_id", bookId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives 0, and DownloadManageViewModel treats 0 as "no book to scroll to".
        val bookId = intent.getIntExtra("book_id", 0)
        // Skipped on recreation because the fragment manager restores the fragment it already
        // holds; replacing it again would create a second instance.
        if (savedInstanceState == null) supportFragmentManager.commit {
            replace(android.R.id.content, ChapterDownloadManageFragment().apply {
                arguments = Bundle().apply {
                    putInt("book_id", bookId)
                }
            })
        }
    }
}
