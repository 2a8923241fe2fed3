/*
 * Opens the delete dialog, first wiring its onDelete to a new DeleteConfirmHandler so that a
 * confirmed choice reaches markBooks.
 */
package app.framework.common.ui.library

import com.noveldawn.app.R

internal class DeleteHandler(private val owner: LibraryFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        owner.mDeleteDialog.let {
            it.onDelete = DeleteConfirmHandler(owner)
            it.show(owner.childFragmentManager, owner.getString(R.string.library_delete_dialog_hint))
        }
    }
}
