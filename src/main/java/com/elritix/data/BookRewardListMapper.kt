/*
 * Converts network reward models into BookReward values one by one, through the toBookReward
 * extension used inside with(ModelMapper), keeping order and size.
 */
package com.elritix.data

import app.mapper.ModelMapper
import app.model.BookReward
import com.elritix.data.network.model.BookRewardModel

internal object BookRewardListMapper : (List<BookRewardModel>) -> List<BookReward> {

    override fun invoke(list: List<BookRewardModel>): List<BookReward> {
        return list.map {
            with(ModelMapper) { it.toBookReward() }
        }
    }
}
