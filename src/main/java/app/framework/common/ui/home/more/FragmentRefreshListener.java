/*
 * Swipe-to-refresh handler shared by three screens; index decides which fragment type the stored
 * reference is cast to. 0 asks the HomeMoreFragment view model for its more list. 1 clears the
 * PremiumViewModel's disposables and calls requestPremiumList with 0. Any other value does the
 * same for SubscribeRecordViewModel through requestCostBook. The fragment passed in must match the
 * index, or the cast throws ClassCastException.
 */
package app.framework.common.ui.home.more;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.ui.payment.premium.PremiumListFragment;
import app.framework.common.ui.payment.premium.PremiumViewModel;
import app.framework.common.ui.subscribe.record.SubscribeRecordFragment;
import app.framework.common.ui.subscribe.record.SubscribeRecordViewModel;

public final class FragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Fragment fragment;
    public final int index;

    /**
     * index is fixed at construction, so each listener instance always refreshes the same screen.
     */
    public FragmentRefreshListener(Fragment fragment2, int i) {
        this.index = i;
        this.fragment = fragment2;
    }

    @Override
    public final void onRefresh() {
        int i = this.index;
        if (i == 0) {
            HomeMoreFragment fragment2 = (HomeMoreFragment) this.fragment;
            HomeMoreFragment.Companion companion = HomeMoreFragment.Companion;
            fragment2.getMViewModel().requestMoreList();
        } else if (i != 1) {
            SubscribeRecordFragment fragment3 = (SubscribeRecordFragment) this.fragment;
            int i2 = SubscribeRecordFragment.version;
            SubscribeRecordViewModel viewModel2 = fragment3.getViewModel();
            viewModel2.disposables.clear();
            viewModel2.requestCostBook(0);
        } else {
            PremiumListFragment fragment4 = (PremiumListFragment) this.fragment;
            int i3 = PremiumListFragment.initialPage;
            PremiumViewModel viewModel3 = fragment4.getViewModel();
            viewModel3.disposables.clear();
            viewModel3.requestPremiumList(0);
        }
    }
}
