/*
 * Maps a recommendation response into BookRecommend. Each list entry becomes a BookRecommendItem
 * with its prize, free-period and receive fields copied, and the four section titles pass through
 * unchanged.
 */
package com.elritix.data

import com.elritix.data.network.model.BookRecommendModel
import image.toImage
import app.model.BookRecommend
import app.model.BookRecommendItem

internal object PreferenceRecommendMapper : (BookRecommendModel) -> BookRecommend {

    /**
     * Inside map the inner it shadows the outer one. Item fields therefore come from each list
     * entry, while the titles after the map come from the whole response.
     */
    override fun invoke(it: BookRecommendModel): BookRecommend {
        return BookRecommend(
            list = it.list.map {
                // cover is the only converted field. A null cover stays null; otherwise toImage
                // builds the image.
                BookRecommendItem(
                    type = it.type,
                    id = it.id,
                    eventId = it.eventId,
                    prizeId = it.prizeId,
                    prizeValue = it.prizeValue,
                    freeEndTime = it.freeEndTime,
                    freeTimeLimit = it.freeTimeLimit,
                    name = it.name,
                    cover = it.cover?.toImage(),
                    score = it.score,
                    status = it.status,
                    bookStatusName = it.bookStatusName,
                    className = it.className,
                    receiveMethod = it.receiveMethod,
                    receiveStatus = it.receiveStatus
                )
            },
            dedicatedBookTitle = it.dedicatedBookTitle,
            freelimitBookTitle = it.freelimitBookTitle,
            adsFreelimitBookTitle = it.adsFreelimitBookTitle,
            ordinaryBookTitle = it.ordinaryBookTitle
        )
    }
}
