/*
 * Signals loginSubject when device login fails, so failure and success look alike.
 */
package app.framework.common.ui.profile

internal class LoginWithUuidErrorHandler(private val viewModel: ProfileViewModel) : (Throwable) -> Unit {
    override operator fun invoke(throwable: Throwable) {
        viewModel.loginSubject.onNext(Any())
    }
}
