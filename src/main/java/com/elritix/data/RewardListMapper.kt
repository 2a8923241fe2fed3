/*
 * Maps reward list models into RewardItem values, keeping list order.
 */
package com.elritix.data

import com.elritix.data.network.model.RewardItemModel
import app.model.RewardItem

internal object RewardListMapper : (List<RewardItemModel>) -> List<RewardItem> {

    override fun invoke(it: List<RewardItemModel>): List<RewardItem> {
        return it.map {
            // img is converted with toInt(), the only field not copied as is. prizeId and coinName
            // are stored under prize_id and coin_name.
            RewardItem(
                prize_id = it.prizeId,
                desc = it.desc,
                value = it.value,
                coin_name = it.coinName,
                img = it.img.toInt()
            )
        }
    }
}
