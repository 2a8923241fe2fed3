package app.framework.common.ui.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;

import app.ui.binding.HomePageBinding;

public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;

    public HomeRefreshListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onRefresh() {
        HomeFragment fragment = this.fragment;
        d1.a_2 binding = fragment.binding;
        w2.h_2.f(binding);
        ((HomePageBinding) binding).refreshLayout.setRefreshing(true);
        LoadMoreRecyclerViewScrollListener loadMoreListener = fragment.loadMoreListener;
        // If the fragment has not set this field yet, the refresh stops here and reloads nothing.
        if (loadMoreListener == null) {
            w2.h_2.s("loadMoreListener");
            throw null;
        }
        // The has-more flag is restored first, so paging works again after an earlier load reached
        // the end.
        loadMoreListener.setHasMoreData(true);
        HomeController homeController = fragment.homeController;
        if (homeController == null) {
            w2.h_2.s("homeController");
            throw null;
        }
        homeController.refreshData();
        HomeViewModel model = fragment.getViewModel();
        // The page must be reset before loadData, or the reload continues from the last page
        // instead of the first.
        model.resetPage();
        model.loadData(true);
    }
}
