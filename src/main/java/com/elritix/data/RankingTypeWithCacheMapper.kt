/*
 * Performs the same id-and-name copy into RankName as RankingTypeMapper, one output per input, in
 * order.
 */
package com.elritix.data

import com.elritix.data.network.model.RankNameModel
import app.model.RankName

internal object RankingTypeWithCacheMapper : (List<RankNameModel>) -> List<RankName> {
    override fun invoke(model: List<RankNameModel>): List<RankName> {
        return model.map { RankName(it.id, it.name) }
    }
}
