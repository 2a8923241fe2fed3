/*
 * One swipe-to-refresh handler is shared by three screens, and kind chooses which one. Kind 0 is
 * the discount list and kind 1 is the payment log; any other value is rankings. target must be the
 * fragment type that matches kind, because each branch casts it without checking.
 */
package app.framework.common.ui.home.discount;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.BaseFragment;
import app.framework.common.ui.payment.log.PaymentLogFragment;
import app.framework.common.ui.payment.log.PaymentLogViewModel;
import app.framework.common.ui.ranking.RankingFragment;

import app.ui.binding.RankingFragmentBinding;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class ListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final BaseFragment target;

    public ListRefreshListener(BaseFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 0: {
                DiscountFragment fragment = (DiscountFragment) this.target;
                // Both the listener and the controller drop their end-of-list state, so further
                // pages can load after the refresh.
                fragment.getLoadMoreListener().setHasMoreData(true);
                fragment.getController().resetLoadMoreState();
                DiscountViewModel model = fragment.getMViewModel();
                // Setting page back to 0 before the request makes the list start again from the
                // first page instead of going on from the last one.
                model.page = 0;
                model.requestDiscountList();
                return;
            }
            case 1: {
                PaymentLogFragment fragment = (PaymentLogFragment) this.target;
                PaymentLogViewModel model = fragment.getViewModel();
                // The payment log has no end-of-data state to clear; page 0 is asked for again.
                model.requestPaymentList(0);
                return;
            }
            default: {
                RankingFragment fragment = (RankingFragment) this.target;
                androidx.viewbinding.ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((RankingFragmentBinding) binding).refreshLayout.setRefreshing(true);
                Collection data = fragment.getRankingTabAdapter().getData();
                // With no tabs yet, whether the data is null or empty, the tabs are fetched first
                // for the fragment's section. Otherwise the tabs already shown are kept and
                // loadData(1) reloads the content.
                if (data == null || data.isEmpty()) {
                    fragment.getViewModel().requestRankingTabs(fragment.getSection());
                } else {
                    fragment.loadData(1);
                }
                return;
            }
        }
    }
}
