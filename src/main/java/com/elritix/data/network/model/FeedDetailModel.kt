package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One step of a feedback thread: the user's feedback or follow-up, and the team's answer to it (id 0: none yet). */
@JsonClass(generateAdapter = true)
data class FeedDetailModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "content") val content: String = "",
    @Json(name = "create_time") val createTime: Long = 0L,
    @Json(name = "feed") val feed: UserFeedModel = UserFeedModel(),
)
