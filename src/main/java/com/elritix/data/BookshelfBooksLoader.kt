/*
 * Fetches full book models for a list of ids by turning the list into an IntArray for the remote
 * provider's batch call, and returns it as a SingleSource so it can serve as a flatMap step.
 */
package com.elritix.data

import com.elritix.data.network.model.BookModel
import io.reactivex.SingleSource

class BookshelfBooksLoader(private val repository: RecommendDataRepository) : (List<Int>) -> SingleSource<out List<BookModel>> {
    override fun invoke(target: List<Int>): SingleSource<out List<BookModel>> {
        return repository.dataProviders.remoteProvider.getBookBatch(target.toIntArray())
    }
}
