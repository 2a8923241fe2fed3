/*
 * Holds one ad placement's settings: its page, reward, show count and interval, and loop schedule.
 */
package app.model

/**
 * Every parameter has a default, so AdConfig() builds with no arguments; state, timer and type are
 * var and count in equals and hashCode, so changing them changes equality and hashing.
 */
data class AdConfig(
    val id: String = "",
    val platform: String = "",
    val page: String = "",
    val pageTitle: String = "",
    val desc: String = "",
    val reward: Int = 0,
    /**
     * 展示次数
     */
    val showNum: Int = 0,
    /**
     * 展示间隔
     */
    val interval: Int = 0,
    /**
     * 用户设备上次展示广告时间
     */
    val lastShowTime: Long = 0,
    val totalNum: Int = 0,
    /**
     * 版本id
     */
    val versionId: Int = 0,
    /**
     * 对应页面id
     */
    val pageId: Int = 0,
    /**
     * 广告状态
     */
    var state: Int = 0,
    var timer: Long = 0,
    var type: Int = 0,
    /**
     * 展示广告书本的数量
     */
    val showBookNum: Int = 0,
    /**
     * 书籍id
     */
    val bookId: Int = 0,
    /**
     * 是否专享
     */
    val dedicatedPremium: Int = 0,
    /**
     * 广告类型
     */
    val advertisType: Int = 0,
    /**
     * 下一次广告的间隔时间
     */
    val nextAdIntervalTime: Int = 0,
    /**
     * 循环单位
     */
    val loopUnit: String = "",
    /**
     * 循环时间
     */
    val loopNum: Int = 0
)
