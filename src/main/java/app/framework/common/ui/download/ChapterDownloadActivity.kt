/*
 * Hosts the chapter download screen. start packs the book id, the first chapter id and the book
 * name into the intent, and onCreate hands them to ChapterDownloadFragment.
 */
package app.framework.common.ui.download

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.framework.common.BaseActivity

class ChapterDownloadActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result (code 1, with chapter_id set to the begin chapter id) is set up front, so it
        // is returned however the screen is closed.
        setResult(
            1,
            Intent().putExtra(
                "chapter_id",
                intent.getIntExtra(
                    "begin_chapter_id",
                    0
                )
            )
        )
        // Only on a first creation: after recreation the fragment manager restores the fragment,
        // and adding it again would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(
                android.R.id.content, ChapterDownloadFragment.newInstance(
                    intent.getIntExtra("book_id", 0),
                    intent.getIntExtra("begin_chapter_id", 0),
                    intent.getStringExtra("book_name") ?: ""
                )
            )
            .commit()
    }

    companion object {
        /** The companion itself, as some callers name it (launcher.start). */
        val launcher get() = this

        fun start(context: Context, bookId: Int, beginChapterId: Int?, bookName: String?) {
            val intent = Intent(context, ChapterDownloadActivity::class.java)
            intent.putExtra("book_id", bookId)
            // A null beginChapterId is read back as 0.
            intent.putExtra("begin_chapter_id", beginChapterId)
            intent.putExtra("book_name", bookName ?: "")
            context.startActivity(intent)
        }
    }
}
