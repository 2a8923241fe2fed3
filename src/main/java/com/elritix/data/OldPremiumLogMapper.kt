/*
 * Converts PremiumModel records to PremiumDetail with ModelMapper.toPremium, in the same order.
 */
package com.elritix.data

import com.elritix.data.network.model.PremiumModel
import app.mapper.ModelMapper
import app.model.PremiumDetail

object OldPremiumLogMapper: (List<PremiumModel>) -> List<PremiumDetail> {
    override fun invoke(list: List<PremiumModel>): List<PremiumDetail> {
        return list.map {
            with(ModelMapper) { it.toPremium() }
        }
    }
}
