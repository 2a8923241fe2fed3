/*
 * Immutable prize entry with id, description, value, coin name and an integer img field.
 */
package app.model

data class RewardItem(
    val prize_id: Int,
    val desc: String,
    val value: Int,
    val coin_name: String,
    val img: Int
)
