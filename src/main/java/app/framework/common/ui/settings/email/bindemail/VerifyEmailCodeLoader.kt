/*
 * After a no-login code check, discards its Notice and switches to the user loaded by
 * repository.loadDefaults, which VerifyEmailCodeSuccessConsumer then receives.
 */
package app.framework.common.ui.settings.email.bindemail

import app.model.Notice
import app.model.User
import io.reactivex.SingleSource

internal class VerifyEmailCodeLoader(private val viewModel: BindEmailViewModel) :
    kotlin.jvm.functions.Function1<Notice, SingleSource<out User>> {
    override fun invoke(result: Notice): SingleSource<out User> {
        return viewModel.repository.loadDefaults()
    }
}
