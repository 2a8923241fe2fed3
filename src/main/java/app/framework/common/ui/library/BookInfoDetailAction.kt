package app.framework.common.ui.library

import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.library.dialog.LibraryBookInfoDialog
import group.deny.app.analytics.BookEventTracker
import app.model.ExtendBookShelf

class BookInfoDetailAction(val dialog: LibraryBookInfoDialog) : (ExtendBookShelf) -> Unit {
    override fun invoke(book: ExtendBookShelf) {
        val context = dialog.requireContext()
        // The shelf entry's bookId is passed as the id to open, with source "library".
        BookDetailActivity.start(context, book.bookShelf.bookId.toString(), "library")
        // The event goes to both trackers after navigation is started.
        BookEventTracker.mFbLogger.logEvent("lib_dia_menu_detail", null)
        BookEventTracker.mAnalytics.libDiaMenuDetail()
    }
}
