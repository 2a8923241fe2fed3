package app.model

/** A genre of a section's store: its id, name, picture and place in the list. */
data class GenreItem(
    val id: Int,
    val name: String,
    val image: String,
    val sort: Int,
    val sectionId: Int
)
