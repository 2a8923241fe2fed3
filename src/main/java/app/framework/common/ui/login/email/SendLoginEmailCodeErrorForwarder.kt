/*
 * Turns a failed send-code request into a Notice of parsed code and description, pushed to
 * eventSubject for the fragment.
 */
package app.framework.common.ui.login.email

import errors.ErrorMessageFormatter
import app.model.Notice

internal class SendLoginEmailCodeErrorForwarder(private val viewModel: EmailLoginViewModel) :
    (Throwable) -> Unit {
    override fun invoke(value: Throwable) {
        viewModel.eventSubject.onNext(Notice(ErrorMessageFormatter.parse(value).code, ErrorMessageFormatter.parse(value).desc))
    }
}
