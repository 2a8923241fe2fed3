package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Signs a device in by its uuid and tokens. */
@JsonClass(generateAdapter = true)
data class AuthUuidModel(
    @Json(name = "uuid") val uuid: String = "",
    @Json(name = "access_token") val accessToken: String = "",
    @Json(name = "auth_token") val authToken: String = "",
)
