/*
 * Pairs a required user with a token string, both read from JSON by Moshi.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AuthModel(
    @Json(name = "user") val user: UserModel,
    @Json(name = "token") val token: String = "",
)
