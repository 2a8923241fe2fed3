package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.Banner. */
@JsonClass(generateAdapter = true)
data class DialogRecommendModel(
    @Json(name = "payment_message") val paymentMessage: PaymentMessageModel? = null,
    @Json(name = "ad_info") val adInfo: AdInfoModel? = null,
    @Json(name = "recommend") val recommend: StoreRecommendModel? = null,
    @Json(name = "event_list") val eventList: DialogEventListModel? = null,
    @Json(name = "type") val type: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "image") val image: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "prizes") val prizes: List<PrizeItemModel> = emptyList(),
)
