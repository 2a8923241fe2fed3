/*
 * One privilege entry; redId falls back to -1 when not passed.
 */
package app.model

data class Privilege(
    val redId: Int = -1,
    val imageUrl: String,
    val name: String,
    val intro: String
)
