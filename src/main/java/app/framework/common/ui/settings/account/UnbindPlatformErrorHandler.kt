/*
 * Turns an unbind failure into an Error resource built from the formatter's parsed code and
 * description, and pushes it to the view model's unbindMessages stream.
 */
package app.framework.common.ui.settings.account

import errors.ErrorMessageFormatter
import resource.Resource
import resource.ResourceState

private class UnbindPlatformErrorHandler(private val viewModel: AccountSettingViewModel) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.unbindMessages.onNext(
            Resource(
                ResourceState.Error(
                    ErrorMessageFormatter.parseError(it).code,
                    errors.ErrorMessageFormatter.parseError(it).desc
                )
            )
        )
    }
}
