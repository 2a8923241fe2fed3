/*
 * Wraps an invite-event response: a numeric code, a message and an optional data object. That
 * object defaults to null, not to an empty instance, so readers must handle its absence.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json

/** The wire form of app.model.InviteEvent and its data. */
data class InviteEventModel(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "msg") val msg: String = "",
    @Json(name = "data") val data: InviteEventDataModel? = null,
)

data class InviteEventDataModel(
    @Json(name = "event_id") val eventId: Int = 0,
    @Json(name = "event_name") val eventName: String = "",
    @Json(name = "event_desc") val eventDesc: String = "",
    @Json(name = "event_img") val eventImg: String = "",
)
