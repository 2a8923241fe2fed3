/*
 * Handles the book dialog's delete entry by showing the fragment's shared delete dialog with a
 * hint string, then logging the delete event to both trackers.
 */
package app.framework.common.ui.library

import app.framework.common.ui.library.dialog.LibraryBookInfoDialog
import com.noveldawn.app.R
import group.deny.app.analytics.BookEventTracker
import app.model.ExtendBookShelf

class BookInfoDeleteAction(
    val fragment: LibraryFragment,
    val dialog: LibraryBookInfoDialog,
) : (ExtendBookShelf) -> Unit {
    override fun invoke(book: ExtendBookShelf) {
        val deleteDialog = fragment.mDeleteDialog
        // The callback is set before showing because the dialog is shared, so its result must be
        // tied to this book.
        deleteDialog.onDelete = DeleteResultAction(fragment, book)
        deleteDialog.show(
            fragment.childFragmentManager,
            dialog.getString(R.string.dialog_book_info_delete_dialog_hint)
        )
        BookEventTracker.mFbLogger.logEvent("lib_dia_menu_delete", null)
        BookEventTracker.mAnalytics.libDiaMenuDelete()
    }
}
