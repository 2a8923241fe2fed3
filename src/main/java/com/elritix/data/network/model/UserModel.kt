package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.User. */
@JsonClass(generateAdapter = true)
data class UserModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "nick") val nick: String = "",
    @Json(name = "avatar") val avatar: String = "",
    @Json(name = "mobile") val mobile: String = "",
    @Json(name = "email") val email: String = "",
    @Json(name = "email_verify") val emailVerify: Boolean = false,
    @Json(name = "reg_time") val regTime: Long = 0L,
    @Json(name = "vip_level") val vipLevel: Int = 0,
    @Json(name = "vip_time") val vipTime: Long = 0L,
    @Json(name = "vip_expiry") val vipExpiry: Long = 0L,
    @Json(name = "coin") val coin: Int = 0,
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "dedicated_premium") val dedicatedPremium: Int = 0,
    @Json(name = "check_in") val checkIn: Boolean = false,
    @Json(name = "vip_state") val vipState: Boolean = false,
    @Json(name = "last_login_type") val lastLoginType: Int = 0,
    @Json(name = "follow_author_number") val followAuthorNumber: Int = 0,
    @Json(name = "user_identity") val userIdentity: Int = 0,
    @Json(name = "new_user") val newUser: Boolean = false,
)
