package com.elritix.data.useraction.network.model

import com.elritix.data.network.model.BookModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One pop-up action of the user-action dialog data, as AppHelper.toPopActionDetail reads it.
 * Times are in seconds; type is how often it shows (1 once, 2 again after its interval).
 */
@JsonClass(generateAdapter = true)
class UserActionPopActionDetailModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "image") val image: String = "",
    @Json(name = "start_time") val startTime: Long = 0L,
    @Json(name = "end_time") val endTime: Long = 0L,
    @Json(name = "create_time") val createTime: Long = 0L,
    @Json(name = "link") val link: String = "",
    @Json(name = "type") val type: Int = 0,
    @Json(name = "count") val count: Int = 0,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "rank") val rank: Int = 0,
    @Json(name = "prize_ratios") val prizeRatios: List<String> = emptyList(),
    @Json(name = "prize_amounts") val prizeAmounts: List<String> = emptyList(),
    @Json(name = "books") val books: List<BookModel> = emptyList(),
    @Json(name = "text1") val text1: String = "",
    @Json(name = "text2") val text2: String = "",
    @Json(name = "text3") val text3: String = "",
    @Json(name = "text4") val text4: String = "",
    @Json(name = "text5") val text5: String = "",
    /** Which dialog shows it (ActionDialogDelegateFragment.showDialog: 1..6). */
    @Json(name = "dialog_type") val dialogType: Int = 0,
    /** Seconds between two showings of a type-2 (repeating) action. */
    @Json(name = "interval") val interval: Long = 0L,
)
