package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.MemberPrivilege. */
@JsonClass(generateAdapter = true)
data class MemberPrivilegeModel(
    @Json(name = "desc") val desc: String = "",
    @Json(name = "icon") val icon: String = "",
)
