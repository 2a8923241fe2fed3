/*
 * Passes the Notice from a successful change-email code check on to the view model's
 * verifyResultSubject.
 */
package app.framework.common.ui.settings.email.resetpwd

import app.model.Notice

internal class VerifyChangeEmailOnNext(private val viewModel: ResetPwdViewModel) : (Notice) -> Unit {
    override fun invoke(t: Notice) {
        viewModel.verifyResultSubject.onNext(t)
    }
}
