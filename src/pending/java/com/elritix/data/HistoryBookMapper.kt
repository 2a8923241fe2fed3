package com.elritix.data

import entity.BookShelfRecord
import app.model.BookAndExtension
import app.model.BookExtension
import support.toBookDetail

/**
 * Builds the book and its reading state from one shelf record; extension.bookId is taken from the
 * book, so the two always share an id.
 */
internal object HistoryBookMapper : (BookShelfRecord) -> BookAndExtension {
    /**
     * isGive is an int flag: only 1 makes isPresent true, and any other value gives false.
     */
    override fun invoke(it: BookShelfRecord) = BookAndExtension(
        book = it.book.toBookDetail(),
        extension = BookExtension(
            bookId = it.book.id,
            chapterId = it.chapterId,
            chapterPosition = it.chapterPosition,
            indexPosition = it.indexPosition,
            readTitle = it.chapterTitle,
            readTime = it.readTime,
            favorite = it.favorite,
            autoSubscribe = it.autoSubscribe,
            userId = it.userId,
            isPresent = it.isGive == 1,
            badgeText = it.badgeText,
            badgeColor = it.badgeColor
        )
    )
}
