package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.ScoreInfo. */
@JsonClass(generateAdapter = true)
data class ScoreInfoModel(
    @Json(name = "translation_quality") val translationQuality: Int = 0,
    @Json(name = "story_development") val storyDevelopment: Int = 0,
    @Json(name = "story_theme") val storyTheme: Int = 0,
)
