/*
 * Forwards the password-change result flag to the view model's setEmailPassSubject.
 */
package app.framework.common.ui.settings.email.resetpwd

internal class SetEmailPassOnNext(private val viewModel: ResetPwdViewModel) : (Boolean) -> Unit {
    override fun invoke(t: Boolean) {
         viewModel.setEmailPassSubject.onNext(t)
    }
}
