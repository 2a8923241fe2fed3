/*
 * Forwards a linked-account list to the view model's bindAccounts subject, with null replaced by
 * an empty list.
 */
package app.framework.common.ui.settings.account

import app.model.Account2

private class ObserveBindAccountListSubscriber(private val viewModel: AccountSettingViewModel) :
    (List<Account2>?) -> Unit {
    override fun invoke(it: List<Account2>?) {
        viewModel.bindAccounts.onNext(it ?: emptyList())
    }
}
