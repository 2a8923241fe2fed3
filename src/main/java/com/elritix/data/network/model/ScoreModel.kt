package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.Score. */
@JsonClass(generateAdapter = true)
data class ScoreModel(
    @Json(name = "is_score") val isScore: Boolean = false,
    @Json(name = "target") val target: Int = 0,
    @Json(name = "time") val time: Long = 0L,
    @Json(name = "score_info") val scoreInfo: ScoreInfoModel = ScoreInfoModel(),
)
