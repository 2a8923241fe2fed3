/*
 * Sends a reading record as a Single of Notice, and sets the current book by string id.
 */
package app.service

import app.model.Notice
import io.reactivex.Single

interface ReadingApi {
    fun saveReadingRecord(
        content: Int,
        kind: Int,
        bookId: Int,
        upId: String,
        flag: String
    ): Single<Notice>

    fun setCurrentBook(bookId: String)
}
