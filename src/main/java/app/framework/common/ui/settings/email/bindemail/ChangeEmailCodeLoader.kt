/*
 * Replaces the changed-e-mail check's Notice with the user loaded by repository.loadDefaults; the
 * Notice itself is not read.
 */
package app.framework.common.ui.settings.email.bindemail

import app.model.Notice
import app.model.User
import io.reactivex.SingleSource

internal class ChangeEmailCodeLoader(private val viewModel: BindEmailViewModel) :
    Function1<Notice, SingleSource<out User>> {
    override fun invoke(result: Notice): SingleSource<out User> {
        return viewModel.repository.loadDefaults()
    }
}
