/*
 * Ignores the verification Notice and returns loadDefaults from the user repository, so a good
 * no-login code check is followed by a user reload.
 */
package app.framework.common.ui.settings.email.resetpwd

import io.reactivex.SingleSource

import app.model.Notice
import app.model.User

internal class VerifyEmailCodeFetchUser(private val viewModel: ResetPwdViewModel) : (Notice) -> SingleSource<out User> {
    override fun invoke(it: Notice): SingleSource<out User> {
        return viewModel.userRepository.loadDefaults()
    }
}
