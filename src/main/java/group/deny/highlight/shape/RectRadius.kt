package group.deny.highlight.shape

/** A rounded rectangle cut around a highlighted view: corner radii x and y, and a blur radius. */
data class RectRadius(val rx: Float, val ry: Float, val blurRadius: Float = 0f)
