/*
 * Describes one store recommendation section, which bundles books, topics, banners, categories,
 * channels, tags and navigation entries with its name, action and timing.
 */
package app.model

/**
 * No parameter has a default, so every list and value must be supplied.
 */
data class StoreRecommend(
    val name: String,
    val subtitle: String,
    val books: List<Book>,
    val topics: List<Topic>,
    val type: Int,
    val limitTime: Long,
    val posId: Int,
    val banners: List<StoreRecommendBanner>,
    val category: List<StoreCategory>,
    val categoryNew: List<StoreCategoryNew>,
    val actionName: String,
    val action: String,
    val discountTime: Long,//限时折扣活动
    val nextId: Int,
    val channels: List<Channel>,
    val topTags: List<TopTag>,
    val navigations: List<StoreNavigation>
)
