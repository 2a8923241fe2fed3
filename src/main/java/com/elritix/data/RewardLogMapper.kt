/*
 * Converts network reward records into RewardDetail objects one for one, keeping their order. An
 * empty input gives an empty list.
 */
package com.elritix.data

import com.elritix.data.network.model.RewardDetailModel
import app.model.RewardDetail

object RewardLogMapper: (List<RewardDetailModel>) -> List<RewardDetail> {
    override fun invoke(list: List<RewardDetailModel>): List<RewardDetail> {
        return list.map {
            // Named arguments keep this mapping correct if RewardDetail's parameter order changes.
            RewardDetail(
                id = it.id,
                costTime = it.costTime,
                costCoin = it.costCoin,
                costPremium = it.costPremium,
                bookId = it.bookId,
                bookName = it.bookName,
                prizeDesc = it.prizeDesc
            )
        }
    }
}
