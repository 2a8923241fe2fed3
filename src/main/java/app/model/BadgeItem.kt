/*
 * Immutable value holding a badge's display state, a text message and an integer unread count.
 */
package app.model

data class BadgeItem(
    val show: Boolean,
    val message: String,
    val multiparty: Boolean,
    val unreadNum: Int
)
