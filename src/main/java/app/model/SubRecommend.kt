/*
 * Groups a list of StoreRecommend entries under a single title.
 */
package app.model

data class SubRecommend(
    val title: String,
    val recommends: List<StoreRecommend>
)
