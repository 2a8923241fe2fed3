/*
 * Copies a chapter subscription offer into ChapterSubscribeInfo.
 */
package com.elritix.data

import com.elritix.data.network.model.ChapterSubscribeInfoModel
import app.model.ChapterSubscribeInfo

internal object SubscriptionInfoMapper : (ChapterSubscribeInfoModel) -> ChapterSubscribeInfo {

    override fun invoke(it: ChapterSubscribeInfoModel): ChapterSubscribeInfo {
        // subscribeId becomes id. Every price field (real, origin and discount price, plus
        // discount and its text) is copied as given, so no price is computed here.
        return ChapterSubscribeInfo(
            id = it.subscribeId,
            title = it.title,
            realPrice = it.realPrice,
            content = it.content,
            readTips = it.readTips,
            type = it.type,
            isNewBook = it.isNewBook,
            originPrice = it.originPrice,
            discountPrice = it.discountPrice,
            dedicatedPremium = it.dedicatedPremium,
            discount = it.discount,
            discountText = it.discountText
        )
    }
}
