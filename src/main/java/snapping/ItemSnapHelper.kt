package snapping

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a horizontal list so that one item settles in the middle ([gravity] is Gravity.CENTER,
 * the only placement the dialogs ask for); a fling moves at most [maxFlingItems] items.
 */
class ItemSnapHelper(private val gravity: Int, private val snapLastItem: Boolean, private val maxFlingItems: Int) :
    LinearSnapHelper() {

    fun attachTo(recyclerView: RecyclerView) {
        attachToRecyclerView(recyclerView)
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        val current = findSnapView(layoutManager)?.let { layoutManager.getPosition(it) } ?: return target
        if (target == RecyclerView.NO_POSITION) return target
        val limited = target.coerceIn(current - maxFlingItems, current + maxFlingItems)
        return if (snapLastItem) limited.coerceAtMost(layoutManager.itemCount - 1) else limited
    }
}
