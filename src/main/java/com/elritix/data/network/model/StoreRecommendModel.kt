package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.StoreRecommend. */
@JsonClass(generateAdapter = true)
data class StoreRecommendModel(
    @Json(name = "name") val name: String = "",
    @Json(name = "subtitle") val subtitle: String = "",
    @Json(name = "books") val books: List<BookModel> = emptyList(),
    @Json(name = "topics") val topics: List<TopicModel> = emptyList(),
    @Json(name = "type") val type: Int = 0,
    @Json(name = "limit_time") val limitTime: Long = 0L,
    @Json(name = "pos_id") val posId: Int = 0,
    @Json(name = "banners") val banners: List<StoreRecommendBannerModel> = emptyList(),
    @Json(name = "category") val category: List<StoreCategoryModel> = emptyList(),
    @Json(name = "category_new") val categoryNew: List<StoreCategoryNewModel> = emptyList(),
    @Json(name = "action_name") val actionName: String = "",
    @Json(name = "action") val action: String = "",
    @Json(name = "discount_time") val discountTime: Long = 0L,
    @Json(name = "next_id") val nextId: Int = 0,
    @Json(name = "channels") val channels: List<ChannelModel> = emptyList(),
    @Json(name = "top_tags") val topTags: List<TopTagModel> = emptyList(),
    @Json(name = "navigations") val navigations: List<StoreNavigationModel> = emptyList(),
)
