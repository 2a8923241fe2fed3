/*
 * Turns each network RankBookModel into a RankBook through ModelMapper's toRankBook extension,
 * keeping order and list size.
 */
package com.elritix.data

import com.elritix.data.network.model.RankBookModel
import app.mapper.ModelMapper
import app.model.RankBook

internal object RankingListMapper :
    (List<RankBookModel>) -> List<RankBook> {

    override fun invoke(model: List<RankBookModel>): List<RankBook> {
        return model.map {
            with(ModelMapper) { it.toRankBook() }
        }
    }


}
