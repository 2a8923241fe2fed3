/*
 * Converts a same-author response into the app's SameAuthorBooks. The shared author is converted
 * once, each book model becomes a SameAuthorBook, and total and nextToken pass through unchanged.
 * Many book fields are copied into slots with different names, so a target field's name does not
 * tell which source field fills it; check the argument list before changing either model.
 */
package com.elritix.data.search

import com.elritix.data.search.network.model.SameAuthorBooksModel
import m3.toImage
import mb.SameAuthorBook
import mb.SameAuthorBooks
import p3.toAuthor

private object SameAuthorBooksMapper : Function1<SameAuthorBooksModel, SameAuthorBooks> {
    override fun invoke(sameAuthorBooks: SameAuthorBooksModel): SameAuthorBooks {
        val author = sameAuthorBooks.author.toAuthor()
        val books = sameAuthorBooks.books.map {
            // createdAt is the mapping time in whole seconds, not a value from the response, so
            // two runs over the same data can differ. A missing cover gives null, and a null
            // author or author name gives an empty string.
            SameAuthorBook(
                id = it.id,
                typeId = it.typeId,
                categoryId = it.categoryId,
                name = it.name,
                typeName = it.authorName,
                description = it.description,
                categoryName = it.categoryName,
                subCategoryName = it.subCategoryName,
                tags = it.tags,
                updateTime = it.updateTime,
                status = it.status,
                wordCount = it.wordCount,
                lastChapterName = it.lastChapterTitle,
                chapterCount = it.chapterCount,
                clickCount = it.viewCount,
                lastChapterId = it.lastChapterId,
                lastModified = it.lastChapterTime,
                isVipBook = it.isFinished,
                commentCount = it.score,
                recommendCount = it.rank,
                introduction = it.summary,
                readerText = it.extraInfo,
                cover = it.cover?.let { it.toImage() },
                createdAt = System.currentTimeMillis() / 1000L,
                rating = it.rating,
                bookTypeId = it.genre,
                timeCreated = it.lastUpdateTime,
                bookStatus = it.copyright,
                rankingId = it.ranking,
                source = it.source,
                author = it.author?.toAuthor()?.name ?: "",
                editor = it.remark,
                awardName = it.sort
            )
        }
        val totalCount = sameAuthorBooks.total
        val nextDraft = sameAuthorBooks.nextToken
        return SameAuthorBooks(author, books, totalCount, nextDraft)
    }
}
