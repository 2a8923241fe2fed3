/*
 * Nests the wall data three deep: the list holds positions, each position pairs an Int with its
 * walls, and each wall carries text, an image, pointsAdsId and pointsType.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json

/** The wire form of app.model.PointWallList, its positions and walls. */
data class PointWallListModel(
    @Json(name = "position_list") val positionList: List<PositionModel> = emptyList(),
)

/**
 * An absent list or position leaves an empty list or 0.
 */
data class PositionModel(
    @Json(name = "list") val list: List<PointWallModel> = emptyList(),
    @Json(name = "position") val position: Int = 0,
)

data class PointWallModel(
    @Json(name = "desc") val desc: String = "",
    @Json(name = "img_url") val imgUrl: String = "",
    @Json(name = "points_ads_id") val pointsAdsId: String = "",
    @Json(name = "points_type") val pointsType: Int = 0,
    @Json(name = "title") val title: String = "",
)
