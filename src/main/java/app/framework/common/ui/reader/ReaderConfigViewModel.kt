/*
 * ViewModel holding the session-state repository. Its nested factory builds it with the system
 * repository from RepositoryProvider.
 */
package app.framework.common.ui.reader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.service.SessionState

class ReaderConfigViewModel(private val settingsRepository: SessionState) : ViewModel() {

    class ReaderConfigViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(c: Class<T>): T {
            // Requests for ReaderConfigViewModel or any of its supertypes succeed. Any other class
            // throws ClassCastException instead of returning a mismatched object.
            if (c.isAssignableFrom(ReaderConfigViewModel::class.java)) {
                return ReaderConfigViewModel(RepositoryProvider.getSystemRepository()) as T
            } else {
                throw ClassCastException("not a ReaderConfigViewModel class")
            }
        }
    }
}
