/*
 * Hosts the gift wall screen by placing a GiftWallFragment over the whole content area and handing
 * it the book id taken from the launching intent.
 */
package app.framework.common.ui.gift.giftwall

import android.os.Bundle
import app.framework.common.BaseActivity

class GiftWallActivity : BaseActivity() {

    companion object {
        const val BOOK_ID = "book_id"

        fun launch(context: android.content.Context, bookId: String) =
            context.startActivity(android.content.Intent(context, GiftWallActivity::class.java).putExtra(BOOK_ID, bookId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it, and adding again would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            val bookId = intent.getStringExtra(BOOK_ID) ?: ""
            val fragment = GiftWallFragment().apply {
                arguments = Bundle().apply {
                    putString(BOOK_ID, bookId)
                }
            }
            replace(android.R.id.content, fragment)
        }.commit()
    }
}
