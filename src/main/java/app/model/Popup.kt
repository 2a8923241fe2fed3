package app.model

/** A popup of the reader's welfare center. */
data class Popup(
    val title: String,
    val url: String,
)
