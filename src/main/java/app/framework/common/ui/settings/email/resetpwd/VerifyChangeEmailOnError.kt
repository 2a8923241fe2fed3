/*
 * Turns a failed change-email check or user reload into a Notice holding the formatted error's
 * code and description, pushed to errorSubject.
 */
package app.framework.common.ui.settings.email.resetpwd

import app.model.Notice

import errors.ErrorMessageFormatter

internal class VerifyChangeEmailOnError(private val viewModel: ResetPwdViewModel) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        viewModel.errorSubject.onNext(
            Notice(
                ErrorMessageFormatter.parseError(t).code,
                ErrorMessageFormatter.parseError(t).desc
            )
        )
    }
}
