/*
 * Passes the user reloaded after a successful no-login code check to verifySubject.
 */
package app.framework.common.ui.settings.email.bindemail

import app.model.User

internal class VerifyEmailCodeSuccessConsumer(private val viewModel: BindEmailViewModel) : Function1<User, Unit> {
    override fun invoke(result: User) {
        viewModel.verifySubject.onNext(result)
    }
}
