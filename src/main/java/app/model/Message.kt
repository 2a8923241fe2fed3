/*
 * Holds a code and description; message defaults to an empty string.
 */
package app.model

data class Message(
    val code: Int,
    val desc: String,
    val message: String = "",
)
