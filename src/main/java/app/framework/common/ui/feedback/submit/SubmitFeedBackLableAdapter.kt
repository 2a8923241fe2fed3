/*
 * Shows feedback labels as TextViews built in code. Selection lives in isSelectedArray, keyed by
 * adapter position, and convert reads it to set each label's selected state and dim the others.
 * The adapter never changes the selection itself, so callers update the array and then rebind the
 * rows.
 */
package app.framework.common.ui.feedback.submit

import android.util.SparseBooleanArray
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import util.dpToPx

/** The feedback types to choose from; at most one is selected. */
class SubmitFeedBackLableAdapter : BaseQuickAdapter<String, BaseViewHolder>(0) {

    /** Which labels are selected, by position. */
    class Selection {
        private val selected = SparseBooleanArray()
        /**
         * SparseBooleanArray.get returns false for a position never set, so every label starts
         * unselected.
         */
        operator fun get(position: Int): Boolean = selected.get(position)
        operator fun set(position: Int, value: Boolean) = selected.put(position, value)
        /**
         * Clearing redraws nothing; rows keep showing the old state until they are bound again.
         */
        fun reset() = selected.clear()
    }

    val isSelectedArray = Selection()

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val label = TextView(parent.context).apply {
            setPadding(dpToPx(8), dpToPx(6), dpToPx(8), dpToPx(6))
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return createBaseViewHolder(label)
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        (helper.itemView as TextView).apply {
            text = item
            isSelected = isSelectedArray[helper.adapterPosition]
            // Selected labels draw fully opaque, the rest at 60% opacity.
            alpha = if (isSelected) 1f else 0.6f
        }
    }
}
