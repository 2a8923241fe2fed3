package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.MonTicket. */
@JsonClass(generateAdapter = true)
data class MonTicketModel(
    @Json(name = "month_ticket_number") val monthTicketNumber: Int = 0,
)
