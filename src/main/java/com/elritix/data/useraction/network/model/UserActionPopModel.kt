package com.elritix.data.useraction.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One pop position of the user-action dialog data: whether its dialogs are on, and its actions by
 * key.
 */
@JsonClass(generateAdapter = true)
class UserActionPopModel(
    @Json(name = "enabled") val enabled: Boolean = false,
    @Json(name = "actions") val actions: Map<String, UserActionPopActionDetailModel> = LinkedHashMap(),
)
