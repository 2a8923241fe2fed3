/*
 * Reads, observes, inserts and deletes bookmark rows through the bookmark DAO of the store's local
 * database, converting each row to the app Bookmark model with AppHelper.toUserSummary.
 */
package com.elritix.data

import app.model.Bookmark
import app.support.AppHelper
import io.reactivex.Flowable
import pa.Bookmark as BookmarkEntity

class BookmarkDataRepository(val store: CoreStore) {
    fun getBookmarks(userId: Int, start: Int, limit: Int): List<Bookmark> {
        val t = store.localProvider.databaseHolder.database.bookmarkDao().getChapterBookmarks(userId, start, limit)
        val list = ArrayList<Bookmark>(10)
        // Rows keep their DAO order and are copied into a new ArrayList, so an empty query gives
        // an empty list.
        list.addAll(t.map { i -> AppHelper.toUserSummary(i) })
        return list
    }

    fun rxBookmarks(userId: Int, limit: Int): Flowable<List<Bookmark>> {
        // Every list the DAO Flowable emits is converted into a new list.
        return store.localProvider.databaseHolder.database.bookmarkDao().observeBookmarks(userId, limit).map { list ->
            val listResult = ArrayList<Bookmark>(10)
            listResult.addAll(list.map { AppHelper.toUserSummary(it) })
            listResult
        }
    }

    fun addBookmark(bookId: Int, chapterIndex: Int, wordIndex: Int) {
        val localProvider = store.localProvider
        // The row stores the time in whole seconds (milliseconds divided by 1000) and the current
        // balance, with 0 and two empty strings for the other fields.
        localProvider.databaseHolder.database.bookmarkDao().insertBookmark(
            BookmarkEntity(bookId, chapterIndex, wordIndex, 0, "", "", System.currentTimeMillis() / 1000, store.getBalance())
        )
    }

    /**
     * Deletes by the bookmark's id alone; no user id is involved.
     */
    fun deleteBookmark(bookId: Int) {
        store.localProvider.databaseHolder.database.bookmarkDao().deleteBookmarkById(bookId)
    }
}
