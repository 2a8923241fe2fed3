/*
 * Opens an EndFragment for the book id passed in the launching intent, and places it in the
 * window's content view.
 */
package app.framework.common.ui.reader.end

import android.os.Bundle

import app.framework.common.BaseActivity

class EndActivity : BaseActivity() {

    companion object

    private var bookId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to -1 when the intent has no "book_id" extra, and that value is passed on
        // unchanged.
        bookId = intent.getIntExtra("book_id", -1)
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing fragment and adding again would stack a second one.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().let { transaction ->
            with(EndFragment) {
                transaction.add(android.R.id.content, getInstance(bookId), null)
            }
            transaction.commit()
        }
    }
}
