package com.elritix.data

import entity.BookmarkEntity
import entitymapper.toUserSummary
import model.Bookmark

/**
 * Same conversion as the chapter mapper: input order is kept and empty input stays empty.
 */
internal object RxBookmarksByUserMapper : Function1<List<BookmarkEntity>, List<Bookmark>> {
    override fun invoke(p1: List<BookmarkEntity>): List<Bookmark> {
        val listResult = ArrayList<Bookmark>(10)
        listResult.addAll(p1.map { it.toUserSummary() })
        return listResult
    }
}
