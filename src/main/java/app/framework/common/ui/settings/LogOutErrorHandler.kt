/*
 * On a logout error, emits a plain Any on refreshSubject and discards the Throwable.
 */
package app.framework.common.ui.settings

internal class LogOutErrorHandler(val viewModel: SettingsViewModel) :
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        viewModel.refreshSubject.onNext(Any())
    }
}
