package app.model

/**
 * Wraps a single string field, vert, and holds no other data.
 */
data class Image(
    val vert: String
)
