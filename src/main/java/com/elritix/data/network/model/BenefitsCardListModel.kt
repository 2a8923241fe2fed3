package com.elritix.data.network.model

import com.squareup.moshi.Json

/** The wire form of app.model.BenefitsCardList. */
data class BenefitsCardListModel<T>(
    @Json(name = "un_use_list") val unUseList: List<T> = emptyList(),
    @Json(name = "used_list") val usedList: List<T> = emptyList(),
    @Json(name = "lose_list") val loseList: List<T> = emptyList(),
)
