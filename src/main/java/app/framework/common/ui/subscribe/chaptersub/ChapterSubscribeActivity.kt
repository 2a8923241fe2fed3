/*
 * Hosts the chapter unlock record screen: it copies the book id from the launching intent into a
 * new ChapterSubscribeFragment's arguments under the same key, using 0 when the extra is missing.
 */
package app.framework.common.ui.subscribe.chaptersub

import android.os.Bundle
import app.framework.common.BaseActivity
import com.noveldawn.app.R

class ChapterSubscribeActivity : BaseActivity() {

    companion object {
        const val BOOK_ID_KEY = "book_id"
        /** The companion under the name the Java listeners read. */
        @JvmField
        val companion = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_common)
        val target = ChapterSubscribeFragment().apply {
            arguments = Bundle().apply {
                putInt(BOOK_ID_KEY, intent.getIntExtra(BOOK_ID_KEY, 0))
            }
        }
        // On recreation the fragment manager restores the earlier fragment, so it is only added on
        // a fresh start.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, target)
            .commit()
    }
}
