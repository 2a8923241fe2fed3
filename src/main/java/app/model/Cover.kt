/*
 * Wraps a single String, named vert, as an immutable data value.
 */
package app.model

data class Cover(
    val vert: String
)
