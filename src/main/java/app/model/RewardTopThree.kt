/*
 * Bundles a list of RewardTopThreeItem with an integer rewardNum and a separate string
 * fuzzyRewardNum.
 */
package app.model

data class RewardTopThree(
    val list: List<RewardTopThreeItem>,
    val rewardNum: Int,
    val fuzzyRewardNum: String
)
