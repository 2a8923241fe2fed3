package app.framework.common.ui.library

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the view model store of the owner produced by [ownerProducer].
 */
class ViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    /**
     * The owner is produced again on every call, so the store follows the current owner.
     */
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
