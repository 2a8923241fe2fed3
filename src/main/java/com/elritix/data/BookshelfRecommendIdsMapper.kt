/*
 * Pulls out the id of each recommended book, in order, ready for a batch book request.
 */
package com.elritix.data

import com.elritix.data.network.model.RecommendModel

class BookshelfRecommendIdsMapper : (RecommendModel) -> List<Int> {
    override fun invoke(target: RecommendModel): List<Int> {
        return target.books.map { it.id }
    }
}
