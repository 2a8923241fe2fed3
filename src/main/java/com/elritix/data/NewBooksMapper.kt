/*
 * Maps store recommendation models one to one to StoreRecommend with ModelMapper, keeping the
 * order of the list.
 */
package com.elritix.data

import app.mapper.ModelMapper
import app.model.StoreRecommend
import com.elritix.data.network.model.StoreRecommendModel

class NewBooksMapper : (List<StoreRecommendModel>) -> List<StoreRecommend> {
    override fun invoke(target: List<StoreRecommendModel>): List<StoreRecommend> {
        return target.map { with(ModelMapper) { it.toStoreRecommend() } }
    }
}
