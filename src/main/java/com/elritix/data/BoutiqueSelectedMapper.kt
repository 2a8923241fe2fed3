/*
 * Converts each SelectedModel with toSelected into a new ArrayList of Selected, in input order;
 * empty input gives an empty list.
 */
package com.elritix.data

import com.elritix.data.network.model.SelectedModel
import app.mapper.ModelMapper.toSelected
import app.model.Selected

internal object BoutiqueSelectedMapper : Function1<List<SelectedModel>, List<Selected>> {
    override fun invoke(p1: List<SelectedModel>): List<Selected> {
        val list = ArrayList<Selected>(10)
        list.addAll(p1.map { it.toSelected() })
        return list
    }
}
