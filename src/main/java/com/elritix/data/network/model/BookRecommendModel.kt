package com.elritix.data.network.model

import com.squareup.moshi.Json

import com.elritix.common.network.model.ImageModel

/** The wire form of app.model.BookRecommend: the recommended books and the titles of their groups. */
data class BookRecommendModel(
    @Json(name = "list") val list: List<BookRecommendItemModel> = emptyList(),
    @Json(name = "dedicated_book_title") val dedicatedBookTitle: String = "",
    @Json(name = "freelimit_book_title") val freelimitBookTitle: String = "",
    @Json(name = "ads_freelimit_book_title") val adsFreelimitBookTitle: String = "",
    @Json(name = "ordinary_book_title") val ordinaryBookTitle: String = "",
)

/** The wire form of app.model.BookRecommendItem: a recommended book and the prize or free time it comes with. */
data class BookRecommendItemModel(
    @Json(name = "type") val type: Int = 0,
    @Json(name = "id") val id: Int = 0,
    @Json(name = "event_id") val eventId: Int = 0,
    @Json(name = "prize_id") val prizeId: Int = 0,
    @Json(name = "prize_value") val prizeValue: Int = 0,
    @Json(name = "free_end_time") val freeEndTime: Long = 0L,
    @Json(name = "free_time_limit") val freeTimeLimit: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "cover") val cover: ImageModel? = null,
    @Json(name = "score") val score: Float = 0f,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "book_status_name") val bookStatusName: String = "",
    @Json(name = "class_name") val className: String = "",
    @Json(name = "receive_method") val receiveMethod: Int = 0,
    @Json(name = "receive_status") val receiveStatus: Int = 0,
)
