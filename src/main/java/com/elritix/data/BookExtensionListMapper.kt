/*
 * Turns the stored extension rows of one book into BookExtension values. When nothing is stored,
 * it returns a single blank entry, so the result is never empty.
 */
package com.elritix.data

import app.model.BookExtension
import entity.BookModel2
import app.support.AppHelper

internal class BookExtensionListMapper(
    private val bookId: Int,
    private val repository: BookDataRepository,
) : (List<BookModel2>) -> List<BookExtension> {

    override fun invoke(list: List<BookModel2>): List<BookExtension> {
        // No stored extension yet: fall back to a blank one for this book
        if (list.isEmpty()) {
            // The blank entry uses the constructor's bookId and zeros or empty strings elsewhere.
            // Its userId comes from repository.providers.getBalance(), read at call time.
            return listOf(
                BookExtension(
                    bookId = bookId,
                    chapterId = 0,
                    chapterPosition = 0,
                    indexPosition = 0,
                    chapterTitle = "",
                    readTime = 0L,
                    favorite = false,
                    autoSubscribe = false,
                    userId = repository.providers.getBalance(),
                    badgeText = "",
                    badgeColor = "",
                    firstChapterId = 0
                )
            )
        }

        // Each row converts one to one through AppHelper.toChapter, keeping order and size; the
        // rows' bookId is not compared with the constructor's.
        return list.map {
            AppHelper.toChapter(it)
        }
    }
}
