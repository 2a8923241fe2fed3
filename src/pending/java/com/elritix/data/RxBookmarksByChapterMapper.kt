package com.elritix.data

import entity.BookmarkEntity
import entitymapper.toUserSummary
import model.Bookmark

/**
 * Converts each entity in input order; an empty input gives an empty list, never null.
 */
internal object RxBookmarksByChapterMapper : Function1<List<BookmarkEntity>, List<Bookmark>> {
    override fun invoke(p1: List<BookmarkEntity>): List<Bookmark> {
        val list = ArrayList<Bookmark>(10)
        list.addAll(p1.map { it.toUserSummary() })
        return list
    }
}
