/*
 * Builds a SameAuthorBooks from its network model: the author and each book go through
 * ModelMapper, while the total count and app link are copied unchanged.
 */
package com.elritix.data

import app.mapper.ModelMapper
import app.model.SameAuthorBooks
import com.elritix.data.network.model.SameAuthorBooksModel

internal object SearchDataRepositoryGetSameAuthorBooks1 : (SameAuthorBooksModel) -> SameAuthorBooks {

    override fun invoke(models: SameAuthorBooksModel): SameAuthorBooks = models.let { model ->

        val author = with(ModelMapper) { model.author.toAuthor() }

        // Book order follows the model's list, and an empty list in the model gives an empty books
        // list here.
        val books = model.books.map { model1 ->

            with(ModelMapper) { model1.toBook() }
        }

        val booksTotal = model.booksTotal

        val appLink = model.appLink

        SameAuthorBooks(
            author = author,
            books = books,
            booksTotal = booksTotal,
            appLink = appLink
        )
    }
}
