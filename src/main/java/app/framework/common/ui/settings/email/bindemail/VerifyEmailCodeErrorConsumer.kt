/*
 * Reports a failed no-login code check, or a failed user reload after it, on errorSubject as a
 * Notice with the parsed code and description.
 */
package app.framework.common.ui.settings.email.bindemail

import app.model.Notice
import errors.ErrorMessageFormatter

internal class VerifyEmailCodeErrorConsumer(private val viewModel: BindEmailViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        viewModel.errorSubject.onNext(
            Notice(ErrorMessageFormatter.parseError(e).code, ErrorMessageFormatter.parseError(e).desc)
        )
    }
}
