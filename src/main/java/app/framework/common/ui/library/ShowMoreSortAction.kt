/*
 * Invoked as a function, it opens LibrarySortDialog preset with the current sortType under the key
 * SORT_type. A chosen type is stored before requestBookshelf reloads the shelf.
 */
package app.framework.common.ui.library

import androidx.core.os.bundleOf
import app.framework.common.ui.library.dialog.LibrarySortDialog

internal class ShowMoreSortAction(private val fragment: LibraryFragment) : () -> Unit {
    override fun invoke() {
        val cur = fragment.mViewModel.sortType
        val dialog = LibrarySortDialog().apply {
            arguments = bundleOf("SORT_type" to cur)
            onSortType = { type ->
                fragment.mViewModel.sortType = type
                fragment.mViewModel.requestBookshelf()
            }
        }
        dialog.show(fragment.childFragmentManager, "LibraryFilterDialog")
    }
}
