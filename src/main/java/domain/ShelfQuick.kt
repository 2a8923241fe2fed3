package domain

/** A quick entry shown above the shelf. */
data class ShelfQuick(
    val id: Int,
    val title: String,
    val icon: String,
    val link: String,
)
