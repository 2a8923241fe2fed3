/*
 * Refresh listener that, on a swipe-to-refresh gesture, asks the RewardsFragment's view model to
 * reload its data.
 */
package app.framework.common.ui.rewards;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class RewardsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RewardsFragment fragment;

    @Override
    public final void onRefresh() {
        int code = RewardsFragment.DEFAULT_CODE;
        // Throws before the refresh call if no fragment was supplied at construction.
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        this.fragment.getViewModel().refresh();
    }

    public RewardsRefreshListener(RewardsFragment rewardsFragment) {
        this.fragment = rewardsFragment;
    }
}
