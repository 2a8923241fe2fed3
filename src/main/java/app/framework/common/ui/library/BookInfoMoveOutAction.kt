/*
 * Handles the move-out entry with the same guard as the login entry: a migration-full toast while
 * the touch helper is attached, otherwise the fragment's login requirement with source "library".
 */
package app.framework.common.ui.library

import app.framework.common.ui.library.dialog.LibraryBookInfoDialog
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import app.model.ExtendBookShelf

class BookInfoMoveOutAction(
    val fragment: LibraryFragment,
    val dialog: LibraryBookInfoDialog,
) : (ExtendBookShelf) -> Unit {
    override fun invoke(book: ExtendBookShelf) {
        if (fragment.touchHelperAttached) {
            ToastUtils.show(
                dialog.requireContext(),
                dialog.getString(R.string.library_book_migration_full)
            )
        } else {
            // The actual move-out work is the starter, a BookInfoMoveOutCallback built for this
            // book and fragment.
            fragment.requireLoginThenRun(
                source = "library",
                starter = BookInfoMoveOutCallback(book, fragment)
            )
        }
    }
}
