/*
 * Converts a book subscription model into ChapterBuyInfo; the conversion itself is done by
 * ModelMapper.toBookSubscription.
 */
package com.elritix.data

import com.elritix.data.network.model.BookSubscriptionModel
import app.mapper.ModelMapper.toBookSubscription
import app.model.ChapterBuyInfo

object SubscriptionChapterIdsMapper : Function1<BookSubscriptionModel, ChapterBuyInfo> {
    override fun invoke(it: BookSubscriptionModel): ChapterBuyInfo = it.toBookSubscription()
}
