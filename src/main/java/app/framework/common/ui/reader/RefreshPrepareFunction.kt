/*
 * A zip combiner that publishes the free-read flag (bookVip not 1 and subscribeEndTime not after
 * now in seconds) on freeReadSubject and returns the extension. Unlike prepare's combiner, it
 * ignores both booleans and leaves bookType unchanged.
 */
package app.framework.common.ui.reader

import app.model.BookAndExtension
import app.model.BookExtension

internal class RefreshPrepareFunction(
    private val model: BookReaderViewModel
): (BookAndExtension, Boolean, Boolean) -> BookExtension {

    override fun invoke(bookInfo: BookAndExtension, flag1: Boolean, flag2: Boolean): BookExtension {
        (bookInfo.book.bookVip != 1 && model.subscribeEndTime <= System.currentTimeMillis() / 1000).also {
            model.freeReadSubject.onNext(it)
        }
        return bookInfo.extension
    }

}
