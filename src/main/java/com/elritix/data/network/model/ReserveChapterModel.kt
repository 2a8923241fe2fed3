package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.ReserveChapter: a chapter the user booked, with its free window (times in seconds). */
@JsonClass(generateAdapter = true)
data class ReserveChapterModel(
    @Json(name = "appointment_time") val appointmentTime: Long = 0L,
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "end_countdown") val endCountdown: Long = 0L,
    @Json(name = "end_time") val endTime: Long = 0L,
    @Json(name = "is_user_free") val isUserFree: Int = 0,
    @Json(name = "start_countdown") val startCountdown: Long = 0L,
    @Json(name = "start_time") val startTime: Long = 0L,
    @Json(name = "user_free_status") val userFreeStatus: Int = 0,
)
