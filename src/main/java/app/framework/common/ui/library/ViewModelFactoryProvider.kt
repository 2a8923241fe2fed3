/*
 * Supplies ViewModel factories for the library screen. An instance resolves one from its owner
 * producer each time it is invoked, and the companion builds a new
 * LibraryViewModel.ViewModelFactory on each call.
 */
package app.framework.common.ui.library

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Uses the owner's default factory when it has one, otherwise the factory of [viewModels].
 */
class ViewModelFactoryProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val viewModels: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The producer runs on every invoke, not once at construction.
        val hostOwner = ownerProducer()
        return (hostOwner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: viewModels.defaultViewModelProviderFactory
    }

/**
 * This is separate from the owner lookup and never consults any owner's default factory.
 */
companion object : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = LibraryViewModel.ViewModelFactory()
}
}
