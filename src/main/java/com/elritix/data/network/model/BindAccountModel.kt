package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.BindAccount. */
@JsonClass(generateAdapter = true)
data class BindAccountModel(
    @Json(name = "accounts") val accounts: List<Account2Model> = emptyList(),
)
