/*
 * RxJava Action that, when run, asks the account settings view model to reload bound accounts,
 * passing false to refreshBindAccounts.
 */
package app.framework.common.ui.settings.account;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;

public final class AccountSettingRefreshTask implements Action {
    public final AccountSettingViewModel viewModel;

    public AccountSettingRefreshTask(AccountSettingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        AccountSettingViewModel accountSettingViewModel = this.viewModel;
        // A null view model throws here when the action runs, not when it is built.
        Intrinsics.checkNotNullParameter(accountSettingViewModel, "this$0");
        accountSettingViewModel.refreshBindAccounts(false);
    }
}
