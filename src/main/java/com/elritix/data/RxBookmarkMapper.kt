/*
 * Converts one bookmark database entity to the app Bookmark model with AppHelper.toUserSummary.
 */
package com.elritix.data

import app.support.AppHelper
import pa.Bookmark as BookmarkEntity
import app.model.Bookmark

internal object RxBookmarkMapper : Function1<BookmarkEntity, Bookmark> {
    override fun invoke(p1: BookmarkEntity): Bookmark {
        return AppHelper.toUserSummary(p1)
    }
}
