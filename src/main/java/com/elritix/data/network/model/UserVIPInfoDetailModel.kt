package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.UserVIPInfoDetail. */
@JsonClass(generateAdapter = true)
data class UserVIPInfoDetailModel(
    @Json(name = "recharge_list") val rechargeList: List<UserVIPRechargeModel> = emptyList(),
    @Json(name = "privilege_info") val privilegeInfo: PrivilegeInfoModel = PrivilegeInfoModel(),
    @Json(name = "is_open") val isOpen: Boolean = false,
    @Json(name = "expiry_time") val expiryTime: Long = 0L,
)
