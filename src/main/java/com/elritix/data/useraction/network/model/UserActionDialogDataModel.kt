/*
 * Maps JSON keys "expire_time" and "pops" into a value object; an absent key leaves 0 or an empty
 * map.
 */
package com.elritix.data.useraction.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.LinkedHashMap

@JsonClass(generateAdapter = true)
class UserActionDialogDataModel(
    @Json(name = "expire_time")
    val expireTime: Long = 0L,
    
    @Json(name = "pops")
    val pops: Map<String, UserActionPopModel> = LinkedHashMap(),
)
