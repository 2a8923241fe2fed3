/*
 * Purchase info for a set of chapter ids, with an expiry time and a VIP flag.
 */
package app.model

class ChapterBuyInfo(
    val chapterIds: IntArray, val expireTime: Long, limitTime: Long, discountRelief : String,
    val isVip: Boolean, discount: String, originalPrice: String, realPrice: String, vipPrice: String
) {
    /**
     * Shortcut constructor that passes zero for both times and empty strings for every price and
     * discount.
     */
    constructor(chapterIds: IntArray, isVip: Boolean) : this(chapterIds, 0L, 0L, "", isVip,  "", "", "", "")
}
