/*
 * Passes the Notice from a successful no-login code check on to verifyResultSubject.
 */
package app.framework.common.ui.settings.email.resetpwd

import app.model.Notice

internal class VerifyEmailCodeOnNext(private val viewModel: ResetPwdViewModel) : (Notice) -> Unit {
    override fun invoke(t: Notice) {
        viewModel.verifyResultSubject.onNext(t)
    }
}
