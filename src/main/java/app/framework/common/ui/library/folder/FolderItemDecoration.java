/*
 * Sets grid item insets from 16dp gaps between columns, 16dp at the left and right edges and a
 * 16dp top margin. With any layout manager other than GridLayoutManager, the offsets stay as the
 * base class sets them.
 */
package app.framework.common.ui.library.folder;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.DensityUtil;

public final class FolderItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            // Column comes from adapter position modulo span count, so every item is treated as
            // one span wide.
            int column = parent.getChildAdapterPosition(view) % spanCount;
            float spacing = DensityUtil.dpToPx((float) 16);
            float edgeSpacing = DensityUtil.dpToPx((float) 16);
            // Spread gutters and both edges evenly so every column gets the same width.
            float totalSpacing = spacing * ((float) (spanCount - 1)) + (2 * edgeSpacing);
            float spacingPerSpan = totalSpacing / ((float) spanCount);
            float columnPosition = (float) column;
            // With 3 spans and 16dp each, the total is 64dp, about 21.33dp per span. Column 0 gets
            // left 16 and right 5.33, column 1 gets 10.67 and 10.67, and column 2 gets 5.33 and
            // 16, so each column gives up 21.33dp. The int cast truncates the pixel values.
            outRect.left = (int) ((columnPosition * (spacing - spacingPerSpan)) + edgeSpacing);
            outRect.right = (int) (((column + 1) * totalSpacing / ((float) spanCount)) - (columnPosition * spacing) - edgeSpacing);
            outRect.top = (int) DensityUtil.dpToPx((float) 16);
        }
    }
}
