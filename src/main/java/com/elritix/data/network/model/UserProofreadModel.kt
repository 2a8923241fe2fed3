package com.elritix.data.network.model

import com.squareup.moshi.Json

/** The wire form of app.model.UserProofread. */
data class UserProofreadModel(
    @Json(name = "access") val access: Boolean = false,
)
