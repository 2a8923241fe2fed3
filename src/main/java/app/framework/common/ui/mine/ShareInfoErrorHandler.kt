/*
 * Turns a throwable into an error Resource on the view model's shareInfoSubject. The code and the
 * description each come from a separate ErrorMessageFormatter.parseError call.
 */
package app.framework.common.ui.mine

import errors.ErrorMessageFormatter
import resource.Resource
import resource.ResourceState

internal class ShareInfoErrorHandler(private val viewModel: AccountCenterViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.shareInfoSubject.onNext(
            Resource(
                ResourceState.Error(
                    ErrorMessageFormatter.parseError(it).code,
                    errors.ErrorMessageFormatter.parseError(it).desc
                )
            )
        )
    }
}
