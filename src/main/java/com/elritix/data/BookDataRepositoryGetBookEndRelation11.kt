/*
 * Maps the end-of-book relation reply to BookEndRelation, copying the related book id and deep
 * link unchanged.
 */
package com.elritix.data

import app.model.BookEndRelation
import com.elritix.data.network.model.BookEndRelationModel

internal object BookDataRepositoryGetBookEndRelation11 : (BookEndRelationModel) -> BookEndRelation {
    override fun invoke(model: BookEndRelationModel): BookEndRelation {
        return BookEndRelation(
            relationBookId = model.relationBookId,
            deepLink = model.deepLink
        )
    }
}
