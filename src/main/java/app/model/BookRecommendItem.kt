/*
 * Describes one recommended book entry. Most fields are read-only, while freeEndTime, the receive
 * fields and the defaulted trailing fields are var, so holders can update them in place.
 */
package app.model

/**
 * The last five properties have defaults (an empty title, false flags and zero integers), so
 * callers may omit them when constructing. cover is nullable and must be checked before use.
 */
data class BookRecommendItem(
    val type: Int,
    val id: Int,
    val eventId: Int,
    val prizeId: Int,
    val prizeValue: Int,
    var freeEndTime: Long,
    val freeTimeLimit: Int,
    val name: String,
    val cover: Image?,
    val score: Float,
    val status: Int,
    val bookStatusName: String,
    val className: String,
    var receiveMethod: Int,
    var receiveStatus: Int,
    var typeTitle: String = "",
    var added: Boolean = false,
    var clamed: Boolean = false,
    var bindChapter: Int = 0,
    var domainType: Int = 0
)
