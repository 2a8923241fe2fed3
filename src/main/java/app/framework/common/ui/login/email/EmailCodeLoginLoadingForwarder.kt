/*
 * Passes each loading flag unchanged to the view model's loadingSubject.
 */
package app.framework.common.ui.login.email

internal class EmailCodeLoginLoadingForwarder(private val viewModel: EmailLoginViewModel) :
    (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        viewModel.loadingSubject.onNext(value)
    }
}
