package app.framework.common.ui.profile

internal class UpdateUserInfoAction(private val viewModel: ProfileViewModel) : () -> io.reactivex.disposables.b_2 {
    override operator fun invoke(): io.reactivex.disposables.b_2 {
        // Every call issues a fresh loadDefaults() on the view model's repository.
        return io.reactivex.internal.operators.completable.e_2(viewModel.repository.loadDefaults())
            .i()
            .j()
    }
}
