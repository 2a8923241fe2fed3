/*
 * Turns a logout failure into a plain signal on logOutSubject.
 */
package app.framework.common.ui.profile

internal class LogOutErrorHandler(private val viewModel: ProfileViewModel) : (Throwable) -> Unit {
    override operator fun invoke(throwable: Throwable) {
        viewModel.logOutSubject.onNext(Any())
    }
}
