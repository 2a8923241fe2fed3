/*
 * Describes one chapter's download pricing and discount, plus a mutable downloaded flag.
 */
package app.model

data class ChapterDownloadItem(
    val chapterNum: Int,
    val chapterTitle: String,
    val chapterCodeDesc: String,
    val count: Int,
    val discount: Float,
    val discountRelief: String,
    val ifDiscountPrice: Int,
    val originPrice: Int,
    val realPrice: Int,
    val discountReliefZH: String,
    val chapterId: Int
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and every copy starts false.
     */
    var downloaded = false
}
