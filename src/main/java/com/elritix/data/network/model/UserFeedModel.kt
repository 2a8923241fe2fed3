package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.FeedItem. */
@JsonClass(generateAdapter = true)
data class UserFeedModel(
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "user_nick") val userNick: String = "",
    @Json(name = "user_avatar") val userAvatar: String = "",
    @Json(name = "feed_content") val feedContent: String = "",
    @Json(name = "feed_pubtime") val feedPubtime: String = "",
    @Json(name = "feed_time") val feedTime: Long = 0L,
    @Json(name = "feed_type") val feedType: Int = 0,
    @Json(name = "feed_type_content") val feedTypeContent: String = "",
    @Json(name = "feed_images") val feedImages: List<String> = emptyList(),
    @Json(name = "comment_count") val commentCount: Int = 0,
    @Json(name = "liked") val liked: Boolean = false,
    @Json(name = "feed_id") val id: Int = 0,
)
