package app.model

/**
 * Groups ShelfRecentCollectBook entries under a name, a title and a numeric id.
 */
data class RecentCollect(
    val name: String,
    val title: String,
    val data: List<ShelfRecentCollectBook>,
    val id: Int
)
