package com.elritix.data

import domain.DedicatedBook
import app.model.DedicatedData
import domain.DedicatedEvent
import com.elritix.data.network.model.DedicatedDataModel

internal object DedicatedCouponInfoMapper : (DedicatedDataModel) -> DedicatedData {

    override fun invoke(it: DedicatedDataModel): DedicatedData {
        // Splits the model into book and event parts. startTime and endTime are copied with no
        // check of their order.
        return DedicatedData(
            book = DedicatedBook(
                bookName = it.book.bookName,
                bookId = it.book.bookId,
                cover = it.book.cover,
                intro = it.book.intro,
                discount = it.book.discount,
            ),
            event = DedicatedEvent(
                eventId = it.event.eventId,
                startTime = it.event.startTime,
                endTime = it.event.endTime
            )
        )
    }
}
