/*
 * Lets a recommendation through only when its books list is non-empty, the same test that
 * initBookLibrary applies.
 */
package com.elritix.data

import com.elritix.data.network.model.RecommendModel

class BookshelfRecommendFilter : (RecommendModel) -> Boolean {
    override fun invoke(target: RecommendModel): Boolean {
        return target.books.isNotEmpty()
    }
}
