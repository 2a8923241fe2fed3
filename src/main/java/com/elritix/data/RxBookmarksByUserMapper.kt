/*
 * Converts bookmark entities to app Bookmark models with AppHelper.toUserSummary, returning a new
 * ArrayList in the same order.
 */
package com.elritix.data

import app.support.AppHelper
import pa.Bookmark as BookmarkEntity
import app.model.Bookmark

internal object RxBookmarksByUserMapper : Function1<List<BookmarkEntity>, List<Bookmark>> {
    override fun invoke(p1: List<BookmarkEntity>): List<Bookmark> {
        val listResult = ArrayList<Bookmark>(10)
        listResult.addAll(p1.map { AppHelper.toUserSummary(it) })
        return listResult
    }
}
