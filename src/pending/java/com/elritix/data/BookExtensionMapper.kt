package com.elritix.data

import app.model.BookExtension
import entity.BookExtensionEntity
import app.support.AppHelper

/**
 * Wraps AppHelper.toChapter so it can be passed as a mapper.
 */
internal object BookExtensionMapper : (BookExtensionEntity) -> BookExtension {

    override fun invoke(it: BookExtensionEntity): BookExtension {
        return AppHelper.toChapter(it)
    }
}
