/*
 * Builds a RewardTopThree from a RewardTopThreeModel, turning each list entry into a
 * RewardTopThreeItem in the same order and copying both reward counts.
 */
package com.elritix.data

import app.model.RewardTopThree
import app.model.RewardTopThreeItem
import com.elritix.data.network.model.RewardTopThreeModel

object RewardTopThreeMapper : (RewardTopThreeModel) -> RewardTopThree {
    override fun invoke(it: RewardTopThreeModel): RewardTopThree = RewardTopThree(
        list = it.list.map {
            RewardTopThreeItem(
                it.num,
                it.userId,
                it.avatarUrl,
                it.name
            )
        },
        rewardNum = it.rewardNum,
        fuzzyRewardNum = it.fuzzyRewardNum
    )
}
