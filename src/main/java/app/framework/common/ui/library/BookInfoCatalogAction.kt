package app.framework.common.ui.library

import app.framework.common.ui.bookdetail.index.BookIndexActivity
import app.framework.common.ui.library.dialog.LibraryBookInfoDialog
import group.deny.app.analytics.BookEventTracker
import app.model.ExtendBookShelf

class BookInfoCatalogAction(val dialog: LibraryBookInfoDialog) : (ExtendBookShelf) -> Unit {
    override fun invoke(book: ExtendBookShelf) {
        // Opens the book's index screen, then logs the catalog event to both trackers.
        BookIndexActivity.start(dialog.requireContext(), book.bookShelf.bookId.toString())
        BookEventTracker.mFbLogger.logEvent("lib_dia_menu_catalog", null)
        BookEventTracker.mAnalytics.libDiaMenuCatalog()
    }
}
