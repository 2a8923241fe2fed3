/*
 * Wraps each map of dialogs in a PageData that carries the page it was requested for, and pushes
 * it to the view model's pageSubject.
 */
package app.framework.common

import domain.ActionDetail

class PageDataSubscriber(
    private val viewModel: BaseFragmentViewModel,
    private val page: String
) : (Map<String, ActionDetail>) -> Unit {

    override fun invoke(map: Map<String, ActionDetail>) {
        viewModel.pageSubject.onNext(
            BaseActivity.PageData(
                page, map
            )
        )
    }
}
