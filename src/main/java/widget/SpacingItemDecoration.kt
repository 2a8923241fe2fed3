package widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.support.AppHelper
import util.DensityUtil

class SpacingItemDecoration(params: SpacingParams) : RecyclerView.ItemDecoration() {
    private val edgeLeft: Int = params.edgeLeft
    private val edgeRight: Int = params.edgeRight
    private val edgeTop: Int = params.edgeTop
    private val edgeBottom: Int = params.edgeBottom
    private val spacingHorizontal: Int = params.spacingHorizontal
    private val spacingVertical: Int = params.spacingVertical

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager
        val adapter = parent.adapter
        // With no adapter, itemCount is 0, so no position matches the last-item checks.
        val itemCount = adapter?.itemCount ?: 0
        if (layoutManager is GridLayoutManager) {
            if (layoutManager.orientation == RecyclerView.VERTICAL) {
                val gridLayoutManager = layoutManager
                val column = gridLayoutManager.spanCount
                val position = parent.getChildAdapterPosition(view)
                if (position == RecyclerView.NO_POSITION) return
                // This assumes each item fills exactly one cell, so the position alone gives its
                // column.
                val column1 = position % column

                // Spread the edges and the gaps between columns evenly over the items of a row
                val edges = AppHelper.convertToInt(edgeLeft).toFloat()
                val spacing = DensityUtil.toPx(spacingHorizontal)
                // Every item gets left + right = rowSize / column, so the items stay equal in
                // width. With column 3, spacing 10 and edges of 5 on both sides, rowSize is 30. Each item then gets
                // left 5 and right 5, which leaves 10 between neighbours and 5 at the outer sides.
                val rowSize = (column - 1) * spacing + edges + AppHelper.convertToInt(edgeRight)
                outRect.left = ((spacing - rowSize / column) * column1 + edges).toInt()
                outRect.right = ((column1 + 1) * rowSize / column - column1 * spacing - edges).toInt()
                outRect.top = DensityUtil.toPx(spacingVertical).toInt()
                // The first row takes edgeTop in place of the row gap.
                if (position < column) {
                    outRect.top = DensityUtil.toPx(edgeTop).toInt()
                }
                // Example: with 10 items and column 3, (10 - 1) / 3 * 3 = 9, so only position 9
                // gets edgeBottom.
                if (position >= (itemCount - 1) / column * column) {
                    outRect.bottom = DensityUtil.toPx(edgeBottom).toInt()
                }
            } else {
                val gridLayoutManager = layoutManager
                val column = gridLayoutManager.spanCount
                val position = parent.getChildAdapterPosition(view)
                val column1 = position % column

                // Spread the edges and the gaps between rows evenly over the items of a column
                val edges = DensityUtil.toPx(edgeTop)
                val spacing = DensityUtil.toPx(spacingVertical)
                // Each item's top + bottom always sums to columnSize / column. As in the vertical
                // case, edges holds only the leading edge.
                val columnSize = (column - 1) * spacing + edges + DensityUtil.toPx(edgeBottom)
                outRect.top = ((spacing - columnSize / column) * column1 + edges).toInt()
                outRect.bottom = ((column1 + 1) * columnSize / column - column1 * spacing - edges).toInt()
                outRect.left = DensityUtil.toPx(spacingHorizontal).toInt()
                if (position < column) {
                    outRect.left = DensityUtil.toPx(edgeLeft).toInt()
                }
                if (position >= (itemCount - 1) / column * column) {
                    outRect.right = DensityUtil.toPx(edgeRight).toInt()
                }
            }
        } else if (layoutManager is LinearLayoutManager) {
            val position = parent.getChildAdapterPosition(view)
            when (layoutManager.orientation) {
                RecyclerView.HORIZONTAL -> {
                    // Each side gets half the spacing, so neighbours add up to one gap. An odd
                    // value loses a pixel: 7 / 2 = 3, giving a 6 px gap.
                    outRect.left = if (position == 0) AppHelper.convertToInt(edgeLeft) else AppHelper.convertToInt(spacingHorizontal) / 2
                    outRect.right = if (position == itemCount - 1) AppHelper.convertToInt(edgeRight) else AppHelper.convertToInt(spacingHorizontal) / 2
                    outRect.top = AppHelper.convertToInt(edgeTop)
                    outRect.bottom = AppHelper.convertToInt(edgeBottom)
                }
                RecyclerView.VERTICAL -> {
                    outRect.left = AppHelper.convertToInt(edgeLeft)
                    outRect.right = AppHelper.convertToInt(edgeRight)
                    outRect.top = if (position == 0) AppHelper.convertToInt(edgeTop) else AppHelper.convertToInt(spacingVertical) / 2
                    outRect.bottom = if (position == itemCount - 1) AppHelper.convertToInt(edgeBottom) else AppHelper.convertToInt(spacingVertical) / 2
                }
            }
        }
    }

    class SpacingParams {
        var edgeLeft = 0 // dp
        var edgeRight = 0 // dp
        var edgeTop = 0 // dp
        var edgeBottom = 0 // dp
        var spacingHorizontal = 0 // dp
        var spacingVertical = 0 // dp
    }
}
