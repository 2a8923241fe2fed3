package app.model

/**
 * 广告配置项
 * @property id 配置ID
 * @property display 是否展示广告
 * @property refreshTime 刷新时间
 * @property adId 广告位ID
 */
data class AdConfigItem(
    val id: String,
    val display: Boolean,
    val refreshTime: Long,
    val adId: String,
    val type: Int
)
