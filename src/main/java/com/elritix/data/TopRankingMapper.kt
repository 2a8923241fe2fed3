/*
 * Builds one TopRanking per network model, keeping its id and header and converting its nested
 * book list through ModelMapper's toRankBook, so order is kept at both levels.
 */
package com.elritix.data

import com.elritix.data.network.model.TopRankingModel
import app.mapper.ModelMapper
import app.model.TopRanking

internal object TopRankingMapper : (List<TopRankingModel>) -> List<TopRanking> {
    override fun invoke(ranking: List<TopRankingModel>): List<TopRanking> {
        return ranking.map { model ->
            TopRanking(
                model.id,
                model.header,
                model.list.map {
                    with(ModelMapper) { it.toRankBook() }
                }
            )
        }
    }
}
