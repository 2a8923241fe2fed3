/*
 * Turns a failed password change into a Notice holding the formatted error's code and description,
 * and pushes it to the view model's errorSubject.
 */
package app.framework.common.ui.settings.email.resetpwd

import app.model.Notice

import errors.ErrorMessageFormatter

internal class SetEmailPassOnError(private val viewModel: ResetPwdViewModel) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        viewModel.errorSubject.onNext(
            Notice(
                ErrorMessageFormatter.parseError(t).code,
                ErrorMessageFormatter.parseError(t).desc
            )
        )
    }
}
