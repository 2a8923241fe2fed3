package app.model

/**
 * Pairs a numeric status id with its status name.
 */
data class StatusItem(
    val statusId: Int,
    val statusName: String
)
