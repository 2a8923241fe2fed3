/*
 * A file-private singleton function that converts a list of StoreRecommendModel to StoreRecommend
 * one by one through toStoreRecommend, keeping order and size.
 */
package com.elritix.data

import app.mapper.ModelMapper.toStoreRecommend
import app.model.StoreRecommend
import com.elritix.data.network.model.StoreRecommendModel

private object UserVipRecommendsMapper : (List<StoreRecommendModel>) -> List<StoreRecommend> {
    override fun invoke(models: List<StoreRecommendModel>): List<StoreRecommend> =
        models.map { it.toStoreRecommend() }
}
