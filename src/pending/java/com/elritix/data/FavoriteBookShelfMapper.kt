package com.elritix.data

import entity.BookModel2
import app.model.BookExtension
import app.mapper.ModelMapper.toChapter

/**
 * Delegates wholly to toChapter, whose result here is a BookExtension.
 */
internal object FavoriteBookShelfMapper : (BookModel2) -> BookExtension {
    override fun invoke(it: BookModel2): BookExtension = it.toChapter()
}
