package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.ChapterUnlock. */
@JsonClass(generateAdapter = true)
data class ChapterDetailNewModel(
    @Json(name = "success") val success: Int = 0,
    @Json(name = "code") val code: Int = 0,
    @Json(name = "desc") val desc: String = "",
    @Json(name = "chapter") val chapter: ChapterDetailModel = ChapterDetailModel(),
    @Json(name = "hint") val hint: ChapterUnlockHintModel? = null,
    @Json(name = "actual_unlock") val actualUnlock: Int = 0,
    @Json(name = "unlock_price") val unlockPrice: Int = 0,
    @Json(name = "balance") val balance: UnlockBalanceModel? = null,
)
