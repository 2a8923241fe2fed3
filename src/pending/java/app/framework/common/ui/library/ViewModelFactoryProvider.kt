package app.framework.common.ui.library

import androidx.lifecycle.ViewModelProvider

/**
 * Each call builds a new LibraryViewModel.ViewModelFactory; callers never share one factory.
 */
object ViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = LibraryViewModel.ViewModelFactory()
}
