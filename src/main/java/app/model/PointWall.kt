/*
 * Describes one point-wall entry: texts, image URL, ad id, integer type.
 */
package app.model

data class PointWall(
    val desc: String,
    val imgUrl: String,
    val pointsAdsId: String,
    val pointsType: Int,
    val title: String
)
