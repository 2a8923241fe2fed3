package app.model

/** A server's short answer: its code and the text to show. */
data class Notice(
    val code: Int,
    val desc: String,
)
