package com.elritix.data.network.model

import com.squareup.moshi.Json

/** The wire form of app.model.ReaderWelfareCenter. */
data class ReaderWelfareCenterModel(
    @Json(name = "welfare_center") val welfareCenter: ReaderWelfareModel = ReaderWelfareModel(),
    @Json(name = "similar_book_pupop") val similarBookPupop: ReaderWelfareModel = ReaderWelfareModel(),
    @Json(name = "ads_tips_popup") val adsTipsPopup: ReaderWelfareModel = ReaderWelfareModel(),
)
