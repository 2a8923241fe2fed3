/*
 * Copies each network RankNameModel's id and name into a RankName, keeping order.
 */
package com.elritix.data

import com.elritix.data.network.model.RankNameModel
import app.model.RankName

internal object RankingTypeMapper :
    (List<RankNameModel>) -> List<RankName> {
    override fun invoke(model: List<RankNameModel>): List<RankName> {
        return model.map { RankName(it.id, it.name) }
    }
}
