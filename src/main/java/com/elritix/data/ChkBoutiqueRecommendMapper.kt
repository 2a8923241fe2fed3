/*
 * Converts a list of SelectedRecommendModel into a new ArrayList of SelectedRecommend, mapping
 * each element with toSelectedRecommend in input order; empty input gives an empty list.
 */
package com.elritix.data

import com.elritix.data.network.model.SelectedRecommendModel
import app.mapper.ModelMapper.toSelectedRecommend
import app.model.SelectedRecommend

internal object ChkBoutiqueRecommendMapper :
    Function1<List<SelectedRecommendModel>, List<SelectedRecommend>> {
    override fun invoke(p1: List<SelectedRecommendModel>): List<SelectedRecommend> {
        val list = ArrayList<SelectedRecommend>(10)
        list.addAll(p1.map { it.toSelectedRecommend() })
        return list
    }
}
