/*
 * Passes the Notice of a successful changed-e-mail code check on to verifySubject.
 */
package app.framework.common.ui.settings.email.bindemail

import app.model.Notice

internal class ChangeEmailCodeSuccessConsumer(private val viewModel: BindEmailViewModel) : Function1<Notice, Unit> {
    override fun invoke(result: Notice) {
        viewModel.verifySubject.onNext(result)
    }
}
