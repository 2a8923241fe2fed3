package app.model

/** The filters a search offers: tags, statuses and sort orders. */
data class BookFilter(
    val tags: List<TagItem>,
    val statuses: List<StatusItem>,
    val sorts: List<SortItem>,
)
