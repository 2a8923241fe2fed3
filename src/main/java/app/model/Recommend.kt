/*
 * Groups a named Book list with integer type, id and Long limitTime.
 */
package app.model

data class Recommend(
    val name: String,
    val data: List<Book>,
    val type: Int,
    val limitTime: Long,
    val id: Int
)
