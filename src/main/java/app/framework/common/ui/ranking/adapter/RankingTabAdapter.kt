/*
 * Renders the ranking tabs.
 */
package app.framework.common.ui.ranking.adapter

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elritix.domain.model.RankingTab
import com.noveldawn.app.R

/** The ranking screen's left column: one row per ranking tab, the selected one in the accent colour. */
class RankingTabAdapter : BaseQuickAdapter<RankingTab, BaseViewHolder>(R.layout.ranking_item_book_tab) {
    @JvmField
    var selectedPosition = 0

    /**
     * BaseQuickAdapter calls this for each row it binds. Colours follow selectedPosition only when
     * rows are bound again.
     */
    override fun convert(helper: BaseViewHolder, item: RankingTab) {
        // Compares the row's layout position, not the item itself, with selectedPosition.
        val selected = helper.layoutPosition == selectedPosition
        (helper.itemView as TextView).apply {
            // The item view is cast to TextView, so the root of ranking_item_book_tab must be a
            // TextView, or this throws ClassCastException.
            text = item.rankTypeTitle
            // With selectedPosition 2, the third row gets accent text on white and every other row
            // gets color_333333 text on a transparent background.
            setTextColor(ContextCompat.getColor(context, if (selected) R.color.colorAccent else R.color.color_333333))
            setBackgroundColor(if (selected) Color.WHITE else Color.TRANSPARENT)
        }
    }
}
