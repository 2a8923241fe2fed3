package com.elritix.data.network.model

import com.squareup.moshi.Json

import com.elritix.data.useraction.network.model.AuthorModel
/** The wire form of app.model.FollowedAuthors. */
data class FollowedAuthorsModel(
    @Json(name = "list") val list: List<AuthorModel> = emptyList(),
)
