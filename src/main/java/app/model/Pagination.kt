/*
 * Generic page holding a list of T, a total, and nullable next and nextToken values.
 */
package app.model

data class Pagination<T>(
    val data:List<T>,
    val total:Int,
    val next:Int?,
    val nextToken:String?
)
