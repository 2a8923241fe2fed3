/*
 * Writes a freshly fetched catalog into local storage and reconciles cached chapter details with
 * it. It first stores the book's chapter count and last chapter, then puts the first chapter id
 * into the user's book record, then caches the catalog as JSON. Finally it walks the list from
 * cache.getCatalog, not data.chapters, evicting or relinking each stored chapter detail.
 */
package com.elritix.data

import entity.BookModel2
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.ChapterDetailModel
import com.elritix.data.network.model.ChapterDetailModelJsonAdapter
import com.elritix.data.network.model.SimpleBookCatalogModel
import com.elritix.data.network.model.SimpleBookCatalogModelJsonAdapter

internal class BookDataRepositoryGetBookCatalog11(
    private val repository: BookDataRepository,
    private val bookId: Int
) : (SimpleBookCatalogModel) -> Unit {
    override fun invoke(data: SimpleBookCatalogModel) = with(repository) {
        // Records the chapter count and the last chapter's id and title on the book; an empty
        // catalog stores 0 and an empty title.
        providers.localProvider
            .databaseHolder.database.bookDao()
            .updateChapterInfo(
                bookId,
                data.chapters.size,
                data.chapters.lastOrNull()?.id ?: 0,
                data.chapters.lastOrNull()?.title ?: "",
                System.currentTimeMillis() / 1000
            )

        // An empty catalog leaves firstChapterId as 0.
        val id = data.chapters.firstOrNull()?.id ?: 0
        val userId = providers.getBalance()
        val dao = providers.localProvider.databaseHolder.database.bookRecordDao()
        val old = dao.getRecord(userId, bookId)
        // An existing record only has firstChapterId replaced; without one, a fresh record with
        // default values and this id is inserted.
        if (old != null) {
            dao.insertRecord(old.apply { firstChapterId = id })
        } else {
            dao.insertRecord(BookModel2(bookId, 0, 0, 0, "", 0L, false, false, 0L, 0, userId, "", "", id))
        }

        (providers.cache.n as CacheClient).catalogStore(bookId)
            .encode(
                bookId.toString(),
                SimpleBookCatalogModelJsonAdapter((providers.cache.n as CacheClient).moshi()).toJson(data)
            )

        // orEmpty turns a missing cached catalog into an empty list, so the loop below simply does
        // nothing.
        val chapters = providers.cache.getCatalog(bookId).orEmpty()
        val store = (providers.cache.n as CacheClient).chapterStore(bookId)
        val adapter = ChapterDetailModelJsonAdapter((providers.cache.n as CacheClient).moshi())

        // Drop cached chapter details that are out of date and relink their neighbours
        chapters.forEachIndexed { index, chapter ->
            val detailStr = store.decodeString(chapter.id.toString())

            // Chapters with no cached detail, or whose detail decodes to null, are left as they
            // are.
            if (detailStr == null) return@forEachIndexed
            val detail = adapter.fromJson(detailStr) ?: return@forEachIndexed

            // A word count that differs from the catalog's evicts the cached detail outright, with
            // no relinking attempted.
            if (detail.wordCount != chapter.wordCount) {
                store.remove(chapter.id.toString())
                return@forEachIndexed
            }

            // getOrNull gives null at the ends; at index 0 there is no left neighbour, so the
            // first chapter's prevChapter becomes null.
            val leftExist = chapters.getOrNull(index - 1)
            val rightExist = chapters.getOrNull(index + 1)
            // The detail is rewritten only when either stored link disagrees with the current
            // neighbour according to isSameChapter, which avoids needless writes.
            if (!providers.cache.isSameChapter(detail.prevChapter, leftExist) ||
                !providers.cache.isSameChapter(detail.nextChapter, rightExist)
            ) {
                // Each link holds only id, title and code as index, while copy keeps every other
                // field of the detail.
                val newDetail = detail.copy(
                    prevChapter = leftExist?.run { ChapterDetailModel(this.id, title, index = code) },
                    nextChapter = rightExist?.run { ChapterDetailModel(this.id, title, index = code) }
                )
                // Writing under the same key replaces the old detail, so the chapter keeps its
                // cached content with corrected links.
                store.encode(chapter.id.toString(), adapter.toJson(newDetail))
            }
        }
    }
}
