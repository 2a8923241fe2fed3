/*
 * Passes each send-code Notice to stateSubject, where the fragment opens code verification.
 */
package app.framework.common.ui.login.email

import app.model.Notice

internal class SendLoginEmailCodeStateForwarder(private val viewModel: EmailLoginViewModel) :
    (Notice) -> Unit {

    override fun invoke(value: Notice) {
        viewModel.stateSubject.onNext(value)
    }
}
