/*
 * Holds a list of ad entries together with their update timestamp.
 */
package app.model

data class AdsConfig(
    val updateTime: Long,
    val ads: List<AdConfigItem>
)
