/*
 * Defines a ranking entry view built on a FrameLayout that inflates its book row lazily and holds
 * the book plus click and visibility callbacks.
 */
package app.framework.common.ui.ranking.more

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.RankingItemBookBinding
import com.noveldawn.app.R
import app.model.RankBook

class BookRankingMoreItem protected constructor(context: Context)
    : FrameLayout(context) {

    /**
     * Inflating with attachToRoot false and then calling addView attaches the row exactly once, on
     * first access to binding.
     */
    private val binding by lazy {
        LayoutInflater.from(context).inflate(R.layout.item_ranking_list_book, this, false).also {
            this@BookRankingMoreItem.addView(it)
        }.let { RankingItemBookBinding.bind(it) }
    }

    var listener: (() -> Unit)? = null
    var visibleChangeListener: ((Boolean) -> Unit)? = null

    /**
     * Reading book before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var book: RankBook

}
