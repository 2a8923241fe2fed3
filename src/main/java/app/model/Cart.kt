package app.model

/** A prize of the user's gift packs. */
data class Cart(
    val id: Int,
    val title: String,
)
