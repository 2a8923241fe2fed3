package app.model

/**
 * Holds a response code and message, and data is nullable, so readers must handle a response that
 * arrives without it.
 */
data class InviteEvent(
    val code: Int,
    val msg: String,
    val data: InviteEventData?
)
