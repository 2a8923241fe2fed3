/*
 * Immutable record of one fuel log entry: date, premium and status.
 */
package app.model

data class FuelLogItem(
    val date: Int,
    val premium: Int,
    val status: String
)
