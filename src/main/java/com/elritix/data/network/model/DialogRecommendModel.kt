package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The dialog that follows a recharge or a sign-in. */
@JsonClass(generateAdapter = true)
data class DialogRecommendModel(
    @Json(name = "title") val title: String = "",
)
