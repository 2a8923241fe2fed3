/*
 * Summarises a batch: first and last chapter titles, count, prices, premium and discount fields.
 */
package app.model

data class BatchSubscribeInfo(
    val startChapterTitle:String,
    val endChapterTitle:String,
    val count:Int,
    val price:Int,
    val discountPrice:Int,
    val dedicatedPremium:Int,
    val discount:Float,
    val discountText:String
)
