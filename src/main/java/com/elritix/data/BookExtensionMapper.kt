/*
 * Maps one BookModel2 to a BookExtension through AppHelper.toChapter, as BookExtensionListMapper
 * does for each row.
 */
package com.elritix.data

import app.model.BookExtension
import entity.BookModel2
import app.support.AppHelper

internal object BookExtensionMapper : (BookModel2) -> BookExtension {

    override fun invoke(it: BookModel2): BookExtension {
        return AppHelper.toChapter(it)
    }
}
