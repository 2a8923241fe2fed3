/*
 * Opens a book index screen: start passes the book id as an extra, and onCreate reads it back to
 * add the index fragment.
 */
package app.framework.common.ui.bookdetail.index

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.transaction
import app.framework.common.BaseActivity

class BookIndexActivity : BaseActivity() {
    companion object IntentLauncher {

        fun start(context: Context, bookId: String) {
            val intent = Intent(context, BookIndexActivity::class.java)
                .apply { putExtra("book_id", bookId) }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation, when the fragment manager restores the existing fragment instead
        // of adding a duplicate.
        if (savedInstanceState == null) supportFragmentManager.transaction {
            val bookId = intent.getStringExtra("book_id") ?: ""
            add(android.R.id.content, BookIndexFragment.newInstance(bookId), null)
        }
    }
}
