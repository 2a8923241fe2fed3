/*
 * On a swipe-to-refresh gesture, turns loading of more pages back on in the fragment's scroll
 * listener and then asks the fragment's view model to refresh.
 */
package app.framework.common.ui.home.tag;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;

public final class TagRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TagBookListFragment fragment;

    public TagRefreshListener(TagBookListFragment tagBookListFragment) {
        this.fragment = tagBookListFragment;
    }

    @Override
    public final void onRefresh() {
        TagBookListFragment fragment = this.fragment;
        LoadMoreRecyclerViewScrollListener loadMoreListener = fragment.loadMoreListener;
        // Set before the refresh so that an earlier false value does not keep paging off after the
        // reload.
        loadMoreListener.setHasMoreData(true);
        fragment.getViewModel().refresh();
    }
}
