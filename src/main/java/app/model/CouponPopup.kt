/*
 * Wraps a coupon popup response: status code, texts and the CouponPopupInfo payload.
 */
package app.model

//优惠券弹窗

typealias CouponList = ArrayList<Coupon>

data class CouponPopup(
    val code: Int,
    val desc: String,
    val message: String,
    val data: CouponPopupInfo
)
