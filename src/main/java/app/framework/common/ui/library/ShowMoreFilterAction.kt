/*
 * Invoked as a function, it opens LibraryFilterDialog preset with the view model's current
 * filterMode.
 */
package app.framework.common.ui.library

import androidx.core.os.bundleOf
import app.framework.common.ui.library.dialog.LibraryFilterDialog

internal class ShowMoreFilterAction(private val fragment: LibraryFragment) : () -> Unit {
    override fun invoke() {
        val cur = fragment.mViewModel.filterMode
        val dialog = LibraryFilterDialog().apply {
            arguments = bundleOf("filter_type" to cur)
            // The mode is stored before requestBookshelf is called, so the reload uses the newly
            // chosen type.
            onFilterType = { type ->
                fragment.mViewModel.filterMode = type
                fragment.mViewModel.requestBookshelf()
            }
        }
        dialog.show(fragment.childFragmentManager, "LibraryFilterDialog")
    }
}
