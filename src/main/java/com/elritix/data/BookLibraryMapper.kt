/*
 * Turns shelf records into library entries, pairing each book converted by AppHelper.toBookDetail
 * with a BookExtension built from the record's reading-progress fields. Unlike BookHistorysMapper,
 * it keeps every record, including those with chapterId 0, so output order and size match the
 * input.
 */
package com.elritix.data

import app.model.BookAndExtension
import app.model.BookExtension
import app.support.AppHelper
import entity.BookShelfRecord

internal object BookLibraryMapper :
        (List<BookShelfRecord>) -> List<BookAndExtension> {

    override fun invoke(entity: List<BookShelfRecord>): List<BookAndExtension> {
        // Fields copy one to one except userId, which reads uid, and isGive, which turns an
        // integer into a boolean. An empty input gives an empty list.
        return entity.map {
            // isGive is set only for isGive == 1. Every other value reads as false.
            BookAndExtension(
                AppHelper.toBookDetail(it.book),
                BookExtension(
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
                    badgeColor = it.badgeColor,
                    badgeText = it.badgeText,
                    firstChapterId = it.firstChapterId
                )
            )
        }
    }
}
