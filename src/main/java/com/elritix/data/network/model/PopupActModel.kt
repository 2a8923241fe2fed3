package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.PopupAct. */
@JsonClass(generateAdapter = true)
data class PopupActModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "image") val image: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "start_time") val startTime: Long = 0L,
    @Json(name = "end_time") val endTime: Long = 0L,
    @Json(name = "pop_position") val popPosition: Int = 0,
    @Json(name = "icon") val icon: String = "",
    @Json(name = "cancel_rect_f") val cancelRectF: FloatArray = FloatArray(0),
    @Json(name = "confirm_rect_f") val confirmRectF: FloatArray = FloatArray(0),
    @Json(name = "display_time") val displayTime: Long = 0L,
)
