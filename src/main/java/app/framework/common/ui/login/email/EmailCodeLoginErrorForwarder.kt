/*
 * Turns a failed email-code login into a Notice built from the parsed error code and description,
 * then pushes it to eventSubject.
 */
package app.framework.common.ui.login.email

import errors.ErrorMessageFormatter
import app.model.Notice

internal class EmailCodeLoginErrorForwarder(private val viewModel: EmailLoginViewModel) :
    (Throwable) -> Unit {
    override fun invoke(value: Throwable) {
        viewModel.eventSubject.onNext(Notice(ErrorMessageFormatter.parse(value).code, ErrorMessageFormatter.parse(value).desc))
    }
}
