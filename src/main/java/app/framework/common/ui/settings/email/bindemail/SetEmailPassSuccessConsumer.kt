/*
 * On a successful password change, emits the e-mail address given at construction on
 * emailPassSubject; the Boolean result is not read.
 */
package app.framework.common.ui.settings.email.bindemail

internal class SetEmailPassSuccessConsumer(
    private val viewModel: BindEmailViewModel,
    private val email: String
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        viewModel.emailPassSubject.onNext(email)
    }
}
