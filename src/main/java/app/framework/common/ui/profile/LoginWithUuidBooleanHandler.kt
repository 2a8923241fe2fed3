/*
 * Signals loginSubject after device login succeeds, whatever the returned registration flag.
 */
package app.framework.common.ui.profile

internal class LoginWithUuidBooleanHandler(private val viewModel: ProfileViewModel) : (Boolean) -> Unit {
    override operator fun invoke(registered: Boolean) {
        viewModel.loginSubject.onNext(Any())
    }
}
