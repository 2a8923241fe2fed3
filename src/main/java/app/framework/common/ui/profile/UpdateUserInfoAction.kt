/*
 * Reloads defaults from the repository, discarding the value and any error; the caller owns the
 * returned Disposable.
 */
package app.framework.common.ui.profile

internal class UpdateUserInfoAction(private val viewModel: ProfileViewModel) : () -> io.reactivex.disposables.Disposable {
    override operator fun invoke(): io.reactivex.disposables.Disposable {
        return viewModel.repository.loadDefaults().ignoreElement()
            .onErrorComplete()
            .subscribe()
    }
}
