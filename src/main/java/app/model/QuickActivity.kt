package app.model

/** A quick-entry activity; it shows between startTime and endTime (epoch seconds). */
data class QuickActivity(
    val id: Int,
    val title: String,
    val icon: String,
    val url: String,
    val type: Int,
    val startTime: Long,
    val endTime: Long,
)
