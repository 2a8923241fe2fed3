package app.model

/**
 * Sort option that pairs a numeric id with a string code and a name.
 */
data class SortItem(
    val id: Int,
    val code: String,
    val name: String
)
