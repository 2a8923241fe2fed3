/*
 * Converts a stored BookModel2 into a BookExtension, leaving the whole conversion to
 * AppHelper.toChapter.
 */
package com.elritix.data

import entity.BookModel2
import app.model.BookExtension
import app.support.AppHelper

internal object FavoriteBookShelfMapper : (BookModel2) -> BookExtension {
    override fun invoke(it: BookModel2): BookExtension = AppHelper.toChapter(it)
}
