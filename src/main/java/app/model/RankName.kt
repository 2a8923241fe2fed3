/*
 * Immutable pair of a rank type with its name.
 */
package app.model

data class RankName(
    val type: String,
    val name: String
)
