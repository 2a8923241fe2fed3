/*
 * Pairs batch subscribe items with a total held as its own field.
 */
package app.model

data class BatchSubscribeCount(
    val data: List<BatchSubscribeItem>,
    val total: Int
)
