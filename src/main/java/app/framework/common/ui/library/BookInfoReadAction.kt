package app.framework.common.ui.library

import app.framework.common.ui.library.dialog.LibraryBookInfoDialog
import app.framework.common.ui.reader.ReaderActivity
import group.deny.app.analytics.BookEventTracker
import app.model.ExtendBookShelf

class BookInfoReadAction(val dialog: LibraryBookInfoDialog) : (ExtendBookShelf) -> Unit {
    override fun invoke(book: ExtendBookShelf) {
        // Opens the reader at the book with source "library", then logs the read event to
        // both trackers.
        ReaderActivity.start(
            dialog.requireContext(),
            book.bookShelf.bookId,
            source = "library"
        )
        BookEventTracker.mFbLogger.logEvent("lib_dia_menu_read", null)
        BookEventTracker.mAnalytics.libDiaMenuRead()
    }
}
