package app.model

/**
 * 书城分类
 */
data class StoreCategory(
    val name: String,
    val id: String,
    val cover: String,
    val type: Int,
)
