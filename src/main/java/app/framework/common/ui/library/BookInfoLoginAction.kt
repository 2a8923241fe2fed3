/*
 * Handles the dialog's login entry: with the fragment's touch helper attached it only shows a
 * migration-full toast, otherwise it goes through the fragment's login requirement with source
 * "library".
 */
package app.framework.common.ui.library

import app.framework.common.ui.library.dialog.LibraryBookInfoDialog
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import app.model.ExtendBookShelf

class BookInfoLoginAction(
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
            // NoopAction has an empty invoke, so nothing is passed along as the starter.
            fragment.requireLoginThenRun(
                source = "library",
                starter = NoopAction
            )
        }
    }
}
