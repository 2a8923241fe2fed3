package com.elritix.data.network.model

import com.squareup.moshi.Json

import com.elritix.data.useraction.network.model.AuthorModel
/** The wire form of app.model.AuthorFollowStatus. */
data class AuthorFollowStatusModel(
    @Json(name = "author") val author: AuthorModel = AuthorModel(),
    @Json(name = "is_follow") val isFollow: Boolean = false,
)
