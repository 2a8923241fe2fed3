/*
 * Returns the ReportingViewModel held in the reader fragment's store, created with its default
 * factory only on the first call.
 */
package app.framework.common.ui.reader

import androidx.lifecycle.ViewModelProvider

class ReportViewModelInitializer(private val fragment: ReaderFragment) : () -> ReportingViewModel {
    override fun invoke(): ReportingViewModel {
        return ViewModelProvider(fragment.viewModelStore, fragment.defaultViewModelProviderFactory).get(ReportingViewModel::class.java)
    }
}
