/*
 * Turns shelf records into entries that pair AppHelper.toBookDetail output with a BookExtension
 * from the record's progress fields. It performs the same mapping as BookLibraryMapper: no record
 * is filtered, reordered or compared by time here.
 */
package com.elritix.data

import app.model.BookAndExtension
import app.model.BookExtension
import app.support.AppHelper
import entity.BookShelfRecord

internal object BookLibraryWithUpdateTimeMapper : (List<BookShelfRecord>) -> List<BookAndExtension> {

    override fun invoke(entity: List<BookShelfRecord>): List<BookAndExtension> {
        // userId reads the record's uid, and all records are kept, including those with chapterId
        // 0, so an empty input gives an empty list.
        return entity.map {
            // isGive holds only for isGive == 1. Other values become false.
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
