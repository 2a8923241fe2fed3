/*
 * Gets the fragment-scoped ReaderConfigViewModel from its factory. ViewModelProvider creates it on
 * the first request and returns the cached instance after that.
 */
package app.framework.common.ui.reader

import androidx.lifecycle.ViewModelProvider

class ReaderConfigViewModelProvider(private val fragment: ReaderFragment) :
    () -> ReaderConfigViewModel {

    override fun invoke(): ReaderConfigViewModel {
        val viewModel = ViewModelProvider(
            fragment,
            ReaderConfigViewModel.ReaderConfigViewModelFactory()
        ).get(ReaderConfigViewModel::class.java)

        return viewModel
    }
}
