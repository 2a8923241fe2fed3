/*
 * Error fallback for catalog loading: a non-empty held catalog is mapped to Chapters and emitted
 * in place of the error.
 */
package com.elritix.data

import app.mapper.ModelMapper
import app.model.Chapter
import com.elritix.data.network.model.SimpleChapterModel
import io.reactivex.Single

internal class BookDataRepositoryGetBookCatalog13(
    private val catalog: List<SimpleChapterModel>,
    private val bookId: Int
) : (Throwable) -> Single<List<Chapter>> {
    override fun invoke(e: Throwable): Single<List<Chapter>> =
        if (catalog.isNotEmpty()) {
            Single.just(catalog.map { with(ModelMapper) { it.toChapter(bookId) } })
        } else {
            // An empty catalog gives no fallback, so the original error propagates.
            Single.error(e)
        }
}
