/*
 * Converts a paged user read log into Pagination of BookListItem2, copying each entry's book
 * details, status and read time.
 */
package com.elritix.data

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.ReadLogItemModel
import app.model.BookListItem2
import app.model.Pagination

internal object UserReadLogMapper :
    (PaginationModel<ReadLogItemModel>) -> Pagination<BookListItem2> {
    /**
     * cover is reduced to its url string, and orEmpty turns a missing cover or missing url into an
     * empty string, never null. total, nextToken and next are copied from the page unchanged.
     */
    override fun invoke(it: PaginationModel<ReadLogItemModel>) = Pagination(
        data = it.data.map { i ->
            BookListItem2(
                id = i.id,
                name = i.name,
                sectionId = i.sectionId,
                authorName = i.authorName,
                chapterCount = i.chapterCount,
                status = i.status,
                updateTime = i.updateTime,
                cover = i.cover?.url.orEmpty(),
                score = i.score,
                readTime = i.readTime,
                wordCount = i.wordCount
            )
        },
        total = it.total,
        nextToken = it.nextToken,
        next = it.next
    )
}
