/*
 * Reports a failed password change on errorSubject as a Notice with the code and description
 * parsed from the error.
 */
package app.framework.common.ui.settings.email.bindemail

import app.model.Notice
import errors.ErrorMessageFormatter

internal class SetEmailPassErrorConsumer(private val viewModel: BindEmailViewModel) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        viewModel.errorSubject.onNext(
            Notice(ErrorMessageFormatter.parseError(e).code, ErrorMessageFormatter.parseError(e).desc)
        )
    }
}
