/*
 * Builds history entries from shelf records, pairing each record's book, converted by
 * AppHelper.toBookDetail, with a BookExtension copied from the record's progress fields. Records
 * with chapterId 0 are then dropped.
 */
package com.elritix.data

import app.model.BookAndExtension
import app.model.BookExtension
import app.support.AppHelper
import entity.BookShelfRecord

internal object BookHistorysMapper : (List<BookShelfRecord>) -> List<BookAndExtension> {
    override fun invoke(entity: List<BookShelfRecord>): List<BookAndExtension> {
        // The whole list is mapped before the filter runs, so toBookDetail is called even for
        // records that are later removed. The result can be shorter than the input.
        return entity.map {
            // isGive becomes true only when the record's isGive equals 1, so 0 or 2 give false;
            // userId is taken from the record's uid.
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
        }.filter { it.extension.chapterId != 0 }
    }
}
