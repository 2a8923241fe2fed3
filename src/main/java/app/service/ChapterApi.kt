/*
 * One chapter query per book; refresh is false when the caller omits it.
 */
package app.service

import app.model.Book
import io.reactivex.Single

interface ChapterApi {
    fun loadChapter(bookId: Int, refresh: Boolean = false): Single<Book>
}
