/*
 * Maps the batch-subscribe count reply into the app model, copying total and turning each data
 * entry into a BatchSubscribeItem.
 */
package com.elritix.data

import app.model.BatchSubscribeCount
import app.model.BatchSubscribeItem
import com.elritix.data.network.model.BatchSubscribeCountModel

internal object BookDataRepositoryGetBatchSubscribeCount1 :
    (BatchSubscribeCountModel) -> BatchSubscribeCount {

    override fun invoke(count: BatchSubscribeCountModel) = BatchSubscribeCount(
        data = count.data.map {
            // The arguments are positional, so they must follow the constructor's parameter order.
            BatchSubscribeItem(
                it.count,
                it.discount,
                it.discountDesc
            )
        },
        total = count.total
    )
}
