/*
 * Forwards item clicks from a FlowLayout to FilterLayout.onSortItemClick, passing the layout given
 * at construction and the clicked child view; the parent view and the position are ignored.
 */
package app.framework.common.ui.home.tag;

import android.view.View;

import elritix.io.component.widget.FlowLayout;

public final class FilterItemListener implements FlowLayout.OnItemClickListener {
    public final FilterLayout filterLayout;

    public FilterItemListener(FilterLayout filterLayout) {
        this.filterLayout = filterLayout;
    }

    @Override
    public final void onItemClick(View view, View child, int position) {
        FilterLayout.onSortItemClick(this.filterLayout, child);
    }
}
