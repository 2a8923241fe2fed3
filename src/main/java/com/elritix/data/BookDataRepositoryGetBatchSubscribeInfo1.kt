/*
 * Copies the chapter range, count, prices and discount values of the batch-subscribe info reply
 * into BatchSubscribeInfo, without conversion.
 */
package com.elritix.data

import app.model.BatchSubscribeInfo
import com.elritix.data.network.model.BatchSubscribeInfoModel

internal object BookDataRepositoryGetBatchSubscribeInfo1 :
    (BatchSubscribeInfoModel) -> BatchSubscribeInfo {

    /**
     * Named arguments keep each value on its matching field; a field added to either side has to
     * be mapped here by hand.
     */
    override fun invoke(count: BatchSubscribeInfoModel) = BatchSubscribeInfo(
        startChapterTitle = count.startChapterTitle,
        endChapterTitle = count.endChapterTitle,
        count = count.count,
        price = count.price,
        discountPrice = count.discountPrice,
        dedicatedPremium = count.dedicatedPremium,
        discount = count.discount,
        discountText = count.discountText
    )
}
