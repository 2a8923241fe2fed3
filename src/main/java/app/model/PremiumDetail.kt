/*
 * Immutable premium record: coin and remain amounts, create and end times, type, status, display
 * texts, action and book name.
 */
package app.model

data class PremiumDetail(
    val id: Int,
    val coin: Int,
    val remain: Int,
    val createTime: Long,
    val endTime: Long,
    val type: String,
    val status: Int,
    val desc: String,
    val buttonText: String,
    val action: String,
    val bookName: String
)
