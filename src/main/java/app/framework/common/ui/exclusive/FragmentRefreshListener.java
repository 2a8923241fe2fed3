/*
 * Handles a pull-to-refresh gesture for one of four fragment screens, picked by kind, and casts
 * target to that screen's type before touching its view binding, controllers and view model. Kinds
 * 0 and 1 show the spinner, allow paging again, refresh the list controller and reload data
 * through the view model. Kind 2 only asks its view model to refresh. Any other kind reloads a web
 * page and hides the spinner at once. The caller must pair each kind with the matching fragment
 * type.
 */
package app.framework.common.ui.exclusive;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.BaseFragment;
import app.framework.common.ui.home.HomeController;
import app.framework.common.ui.home.channel.ChannelRecommendFragment;
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;
import app.framework.common.ui.home.recommend.SubRecommendFragment;
import app.framework.common.ui.web.ExternalWebFragment;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.HomePageBinding;
import app.ui.binding.ListPageBinding;
import app.ui.binding.WebViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Selects the branch in onRefresh: 0 is ExclusiveFragment, 1 is ChannelRecommendFragment, 2 is
     * SubRecommendFragment, and any other value is ExternalWebFragment.
     */
    public final int kind;
    /**
     * Held as the base type and cast in each branch, so a target that does not match kind fails
     * with ClassCastException on the first refresh.
     */
    public final BaseFragment target;

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        switch (this.kind) {
            case 0:
                ExclusiveFragment.Companion companion = ExclusiveFragment.companion;
                Intrinsics.checkNotNullParameter((ExclusiveFragment) this.target, "this$0");
                ViewBinding binding = ((ExclusiveFragment) this.target).binding;
                // The binding must still be set, meaning the fragment's view must exist; a null
                // binding throws here before any state changes.
                Intrinsics.checkNotNull(binding);
                ((HomePageBinding) binding).homePageRefresh.setRefreshing(true);
                LoadMoreRecyclerViewScrollListener loadMoreListener = ((ExclusiveFragment) this.target).loadMoreListener;
                // Both lateinit fields are read before use. If the fragment has not created them
                // yet, an UninitializedPropertyAccessException is thrown after the spinner was
                // already turned on.
                if (loadMoreListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadMoreListener");
                    throw null;
                }
                // Paging is enabled again so the reloaded list can load more pages, even if an
                // earlier load had marked the end.
                loadMoreListener.setHasMoreData(true);
                HomeController exclusiveController = ((ExclusiveFragment) this.target).exclusiveController;
                if (exclusiveController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("exclusiveController");
                    throw null;
                }
                exclusiveController.refreshData();
                // reset runs before requestHomeData, so the request starts from the view model's
                // reset state.
                ExclusiveViewModel viewModel = ((ExclusiveFragment) this.target).getViewModel();
                viewModel.reset();
                viewModel.requestHomeData(true);
                return;
            case 1:
                ChannelRecommendFragment.Companion companion2 = ChannelRecommendFragment.companion;
                Intrinsics.checkNotNullParameter((ChannelRecommendFragment) this.target, "this$0");
                ViewBinding binding2 = ((ChannelRecommendFragment) this.target).binding;
                Intrinsics.checkNotNull(binding2);
                ((ListPageBinding) binding2).refreshLayout.setRefreshing(true);
                ((ChannelRecommendFragment) this.target).getLoadMoreListener().setHasMoreData(true);
                ((ChannelRecommendFragment) this.target).getChannelController().refreshData();
                ((ChannelRecommendFragment) this.target).getViewModel().refresh();
                return;
            case 2:
                SubRecommendFragment.Companion companion3 = SubRecommendFragment.companion;
                // Unlike kinds 0 and 1, this branch leaves the spinner and paging state alone and
                // only delegates to the view model.
                Intrinsics.checkNotNullParameter((SubRecommendFragment) this.target, "this$0");
                ((SubRecommendFragment) this.target).getViewModel().refresh();
                return;
            default:
                ExternalWebFragment.Companion companion4 = ExternalWebFragment.Companion;
                Intrinsics.checkNotNullParameter((ExternalWebFragment) this.target, "this$0");
                ViewBinding binding3 = ((ExternalWebFragment) this.target).binding;
                // The progress bar is set to 0 and made visible (0 is View.VISIBLE) before the
                // reload, so page loading is shown from an empty bar.
                Intrinsics.checkNotNull(binding3);
                ((WebViewBinding) binding3).webProgress.setProgress(0);
                ViewBinding binding4 = ((ExternalWebFragment) this.target).binding;
                Intrinsics.checkNotNull(binding4);
                ((WebViewBinding) binding4).webProgress.setVisibility(0);
                ViewBinding binding5 = ((ExternalWebFragment) this.target).binding;
                Intrinsics.checkNotNull(binding5);
                ((WebViewBinding) binding5).webView.reload();
                ViewBinding binding6 = ((ExternalWebFragment) this.target).binding;
                // The swipe spinner is stopped right away; the progress bar shows the web page's
                // loading instead.
                Intrinsics.checkNotNull(binding6);
                ((WebViewBinding) binding6).webRefreshLayout.setRefreshing(false);
                return;
        }
    }

    /**
     * No checks are made here; a null or mismatched target only fails when onRefresh runs.
     */
    public FragmentRefreshListener(BaseFragment baseFragment, int kind) {
        this.kind = kind;
        this.target = baseFragment;
    }
}
