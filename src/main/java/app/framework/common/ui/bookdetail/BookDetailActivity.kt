/*
 * Builds BookDetailFragment's arguments from an incoming link or from the extras start writes, and
 * shows the fragment full-screen on first creation. A link's values win over the extras, and each
 * value has a fallback, so the fragment always gets all four keys.
 */
package app.framework.common.ui.bookdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.framework.common.BaseActivity

/**
 * Hosts BookDetailFragment for one book. The book comes from the extras [start] writes or from a
 * link noveldawn://navigation/novel/<book id>[?source_page=..].
 */
class BookDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment with its arguments, so adding
        // it again would stack a second copy.
        if (savedInstanceState != null) return
        val uri = intent.data
        // The book id is the link's second path segment, e.g. path /novel/42 gives "42"; with no
        // link, or too few segments, the extra is used, and "" when that is missing too.
        val bookId = uri?.pathSegments?.getOrNull(1) ?: intent.getStringExtra("book_id").orEmpty()
        val source = uri?.getQueryParameter("source_page") ?: intent.getStringExtra("source_page") ?: "other"
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, BookDetailFragment().apply {
                arguments = bundleOf(
                    "book_id" to bookId,
                    "source_page" to source,
                    "recommend_id" to intent.getIntExtra("recommend_id", 0),
                    "from_where" to intent.getIntExtra("from_where", 0)
                )
            })
            .commit()
    }

    companion object {
        /** [from] is the page the book was opened from; [fromWhere] the book whose page led here. */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, bookId: String, from: String = "other", recommendId: Int = 0, fromWhere: Int = 0) {
            val intent = Intent(context, BookDetailActivity::class.java)
                .putExtra("book_id", bookId)
                .putExtra("source_page", from)
                .putExtra("recommend_id", recommendId)
                .putExtra("from_where", fromWhere)
            // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context
            // that is not an Activity.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
