/*
 * Handles pull-to-refresh for two lists, picked by caseIndex. Index 0 reloads the activity center
 * with an empty cursor. Any other value cancels the batch subscribe log's pending work and
 * requests it again from offset 0. The owner must be an ActivityCenterFragment for index 0 and a
 * BatchSubscribeLogFragment otherwise, or the refresh throws ClassCastException.
 */
package app.framework.common.ui.activitycenter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.ui.subscribe.batchsubscribeLog.BatchSubscribeLogFragment;
import app.framework.common.ui.subscribe.batchsubscribeLog.BatchSubscribeLogViewModel;

public final class ActivityCenterRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final int caseIndex;
    public final Object owner;

    public ActivityCenterRefreshListener(Object refreshListener, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = refreshListener;
    }

    @Override
    public final void onRefresh() {
        switch (this.caseIndex) {
            case 0:
                ActivityCenterFragment activityCenterFragment = (ActivityCenterFragment) this.owner;
                int initialPage = ActivityCenterFragment.initialPage;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityCenterFragment, "this$0");
                // Passes an empty cursor rather than the stored nextCursor that load-more uses.
                activityCenterFragment.getViewModel().loadActivities("");
                return;
            default:
                BatchSubscribeLogFragment batchSubscribeLogFragment = (BatchSubscribeLogFragment) this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(batchSubscribeLogFragment, "this$0");
                BatchSubscribeLogViewModel viewModel = batchSubscribeLogFragment.getMViewModel();
                // disposables.dispose() runs before the new request. A refresh then asks from offset 0,
                // where load-more asks from the current item count.
                viewModel.disposables.dispose();
                viewModel.listBatchSubscribeDetail(0);
                return;
        }
    }
}
