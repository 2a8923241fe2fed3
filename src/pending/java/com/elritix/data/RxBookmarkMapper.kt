package com.elritix.data

import entity.BookmarkEntity
import entitymapper.toUserSummary
import model.Bookmark

/**
 * Converts a single entity, so it can be passed wherever a Kotlin function value is expected.
 */
internal object RxBookmarkMapper : Function1<BookmarkEntity, Bookmark> {
    override fun invoke(p1: BookmarkEntity): Bookmark {
        return p1.toUserSummary()
    }
}
