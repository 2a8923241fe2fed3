/*
 * ItemTouchHelper callback that lets the user reorder shelf items by dragging in any direction,
 * with swiping turned off. onMove reorders the adapter data live. onSelectedChanged lifts the
 * dragged view when the drag starts, and when the drag ends it puts the view back and reports the
 * net move to LibraryCallback. dragState, dragStartPosition and dragEndPosition carry one gesture
 * from its first onMove to the final idle callback.
 */
package app.framework.common.ui.library

import android.animation.ObjectAnimator
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.model.ExtendBookShelf
import java.util.Collections

class ShelfDragCallback(
        private val adapter: BaseQuickAdapter<ExtendBookShelf, BaseViewHolder>,
        private val listener: LibraryCallback
) : ItemTouchHelper.Callback() {
    private var dragStartPosition = 0
    private var dragEndPosition = 0
    var savedTag: String = ""
    private var draggedView: View? = null

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        // A swipe flag of 0 means onSwiped is never triggered.
        return makeMovementFlags(dragFlags, 0)
    }

    private var dragState: Int = 0

    override fun onSelectedChanged(holder: RecyclerView.ViewHolder?, state: Int) {
        super.onSelectedChanged(holder, state)
        // The first onMove after this point treats DRAG as meaning it should record where the
        // gesture started.
        dragState = state
        if (state == ItemTouchHelper.ACTION_STATE_DRAG && holder != null) {
            draggedView = holder.itemView
            val scaleX = ObjectAnimator.ofFloat(draggedView, View.SCALE_X, 1f, 1.05f)
            scaleX.duration = 200
            scaleX.start()
            val scaleY = ObjectAnimator.ofFloat(draggedView, View.SCALE_Y, 1f, 1.05f)
            scaleY.duration = 200
            scaleY.start()
            val translationY = ObjectAnimator.ofFloat(draggedView, View.TRANSLATION_Y, 0f, 10f)
            translationY.duration = 200
            translationY.start()
            listener.onRefresh()
        } else if (state == ItemTouchHelper.ACTION_STATE_IDLE && draggedView != null) {
            // This resets scale to 1 and translation to 0, undoing the lift from the drag start.
            val scaleX = ObjectAnimator.ofFloat(draggedView, View.SCALE_X, 1f, 1f)
            scaleX.duration = 200
            scaleX.start()
            val scaleY = ObjectAnimator.ofFloat(draggedView, View.SCALE_Y, 1f, 1f)
            scaleY.duration = 200
            scaleY.start()
            val translationY = ObjectAnimator.ofFloat(draggedView, View.TRANSLATION_Y, 0f, 0f)
            translationY.duration = 200
            translationY.start()
            listener.onRefresh()
            // A drop back on the start position reports nothing. After the reset, a later idle
            // callback sees 0 and 0 and reports nothing either.
            if (dragStartPosition != dragEndPosition) {
                listener.onResult(dragStartPosition, dragEndPosition, savedTag)
            }
            dragStartPosition = 0
            dragEndPosition = 0
            dragState = 0
        }
    }


    override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition

        if (adapter is LibrarySelectAdapter) {
            // 移动列表中的项目位置
            if (fromPosition < toPosition) {
                // Adjacent swaps bubble the item into place. For example, moving 1 to 4 swaps
                // (1,2), (2,3) and (3,4), so items 2 to 4 each shift up by one.
                for (i in fromPosition until toPosition) {
                    Collections.swap(adapter.data, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(adapter.data, i, i - 1)
                }
            }
            adapter.notifyItemMoved(fromPosition, toPosition)
        } else if (adapter is LibraryFolderBookAdapter) {
            // 移动列表中的项目位置
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(adapter.data, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(adapter.data, i, i - 1)
                }
            }
            adapter.notifyItemMoved(fromPosition, toPosition)

        }

        // Only the first onMove of a gesture records its start. Setting dragState to IDLE (also 0)
        // stops later moves from overwriting it, while dragEndPosition keeps tracking the latest
        // target.
        if (dragState == ItemTouchHelper.ACTION_STATE_DRAG) {
            dragStartPosition = fromPosition
            dragState = ItemTouchHelper.ACTION_STATE_IDLE
        }
        dragEndPosition = toPosition
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // 不支持滑动删除操作
    }

}
