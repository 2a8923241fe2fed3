/*
 * Handles swipe-to-refresh on the home page by resetting the fragment's paging state and fetching
 * again. It shows the spinner, re-enables load-more and tells HomeController to refresh, then has
 * the view model reload with a true flag.
 */
package app.framework.common.ui.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;

import app.ui.binding.HomePageBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;

    public HomeRefreshListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onRefresh() {
        HomeFragment fragment = this.fragment;
        androidx.viewbinding.ViewBinding binding = fragment.getBinding();
        // The view binding must exist when the refresh fires; a null here throws.
        Intrinsics.checkNotNull(binding);
        ((HomePageBinding) binding).homePageRefresh.setRefreshing(true);
        LoadMoreRecyclerViewScrollListener loadMoreListener = fragment.loadMoreListener;
        if (loadMoreListener == null) {
            // loadMoreListener is set late on the fragment; refreshing before it is set throws
            // here instead of going on.
            Intrinsics.throwUninitializedPropertyAccessException("loadMoreListener");
            throw null;
        }
        // Re-enabling more data lets scrolling page again after an earlier end-of-list.
        loadMoreListener.setHasMoreData(true);
        HomeController homeController = fragment.homeController;
        if (homeController == null) {
            // The same uninitialised check applies to homeController before it is told to refresh.
            Intrinsics.throwUninitializedPropertyAccessException("homeController");
            throw null;
        }
        homeController.refreshData();
        HomeViewModel model = fragment.getMViewModel();
        model.loadHomeData(true);
    }
}
