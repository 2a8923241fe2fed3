/*
 * Maps each catalog chapter to a Chapter tagged with the bookId given at construction, in catalog
 * order; an empty catalog gives an empty list.
 */
package com.elritix.data

import app.mapper.ModelMapper
import app.model.Chapter
import com.elritix.data.network.model.SimpleBookCatalogModel

internal class BookDataRepositoryGetBookCatalog12(private val bookId: Int) :
    (SimpleBookCatalogModel) -> List<Chapter> {
    override fun invoke(model: SimpleBookCatalogModel) =
        model.chapters.map { with(ModelMapper) { it.toChapter(bookId) } }
}
