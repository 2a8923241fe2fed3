/*
 * Wraps a list of Position values under positionList, no default.
 */
package app.model

data class PointWallList(
    val positionList: List<Position>
)
