package app.framework.common.ui.reader

import androidx.lifecycle.ViewModelProvider

class IssueViewModelProvider(private val fragment: ReaderFragment) : () -> IssueViewModel {

    override fun invoke(): IssueViewModel {
        // Scoped to the fragment, so the model lives exactly as long as the fragment does.
        val viewModel = ViewModelProvider(
            fragment, IssueViewModel.Factory()
        ).get(IssueViewModel::class.java)
        return viewModel
    }
}
