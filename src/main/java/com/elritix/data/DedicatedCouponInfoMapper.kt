/*
 * Splits a dedicated-coupon response into its book and event parts. Five book fields go into
 * DedicatedBook and three event fields into DedicatedEvent, and both are wrapped in DedicatedData.
 */
package com.elritix.data

import app.model.DedicatedBook
import app.model.DedicatedData
import app.model.DedicatedEvent
import com.elritix.data.network.model.DedicatedDataModel

internal object DedicatedCouponInfoMapper : (DedicatedDataModel) -> DedicatedData {

    override fun invoke(it: DedicatedDataModel): DedicatedData {
        // No field is renamed or converted; each value passes through exactly as the network model
        // holds it.
        return DedicatedData(
            book = DedicatedBook(
                bookName = it.book.bookName,
                bookId = it.book.bookId,
                bookCover = it.book.bookCover,
                subclassName = it.book.subclassName,
                bookScore = it.book.bookScore,
            ),
            event = DedicatedEvent(
                eventId = it.event.eventId,
                prizeId = it.event.prizeId,
                prizeValue = it.event.prizeValue
            )
        )
    }
}
