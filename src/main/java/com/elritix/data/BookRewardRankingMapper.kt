/*
 * Builds a BookRewardRanking from a fan-rank response: each entry in ranks becomes a BookReward
 * through ModelMapper's toBookReward.
 */
package com.elritix.data

import app.mapper.ModelMapper
import app.model.BookRewardRanking
import com.elritix.data.network.model.FanRanksListModel

internal object BookRewardRankingMapper : (FanRanksListModel) -> BookRewardRanking {

    override fun invoke(it: FanRanksListModel): BookRewardRanking {
        // Arguments are positional, so their order must match BookRewardRanking's constructor:
        // mapped ranks, then total, then message.
        return BookRewardRanking(
            it.ranks.map { model ->
                with(ModelMapper) { model.toBookReward() }
            },
            it.total,
            it.message
        )
    }
}
