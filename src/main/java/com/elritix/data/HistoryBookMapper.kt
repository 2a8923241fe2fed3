/*
 * Splits a reading-history shelf record into its book detail and a BookExtension holding reading
 * position, favorite and subscription state.
 */
package com.elritix.data

import entity.BookShelfRecord
import app.model.BookAndExtension
import app.model.BookExtension
import app.support.AppHelper

internal object HistoryBookMapper : (BookShelfRecord) -> BookAndExtension {
    /**
     * The book is converted by AppHelper.toBookDetail, while extension fields are copied directly.
     * uid becomes userId, and isGive is true only when the stored value is exactly 1, so 0, 2 or
     * any other value map to false.
     */
    override fun invoke(it: BookShelfRecord) = BookAndExtension(
        book = AppHelper.toBookDetail(it.book),
        extension = BookExtension(
            bookId = it.bookId,
            chapterId = it.chapterId,
            chapterPosition = it.chapterPosition,
            indexPosition = it.indexPosition,
            chapterTitle = it.chapterTitle,
            readTime = it.readTime,
            favorite = it.favorite,
            autoSubscribe = it.autoSubscribe,
            userId = it.uid,
            isGive = it.isGive == 1,
            badgeText = it.badgeText,
            badgeColor = it.badgeColor,
            firstChapterId = it.firstChapterId
        )
    )
}
