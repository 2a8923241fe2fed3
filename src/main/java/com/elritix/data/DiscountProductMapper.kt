/*
 * Converts a network DiscountProductModel into the app's DiscountProduct. Scalar fields are copied
 * unchanged, each rank goes through ModelMapper and each privilege is rebuilt by hand. The lambda
 * keeps no state, so its result depends only on its argument.
 */
package com.elritix.data

import com.elritix.data.network.model.DiscountProductModel
import com.elritix.data.network.model.DiscountRankModel
import com.elritix.data.network.model.PrivilegeModel
import app.mapper.ModelMapper
import app.model.DiscountProduct
import app.model.DiscountRank
import app.model.Privilege

/**
 * Values go to DiscountProduct by position, so the locals must keep this order. Privilege icon,
 * title and description become imageUrl, name and intro, and empty rank or privilege lists stay
 * empty.
 */
private val discountProductMapper: (DiscountProductModel) -> DiscountProduct = { model: DiscountProductModel ->
    val id: String = model.id
    val bookCoin: String = model.bookCoin
    val coin: String = model.coin
    val isFirstPay: Int = model.isFirstPay
    val is_first_pay_enable: String = model.is_first_pay_enable
    val origin_price_right_corner_text: String = model.origin_price_right_corner_text
    val rank: List<DiscountRank> = model.rank.map { rankModel: DiscountRankModel ->
        with(ModelMapper) { rankModel.toDiscountRank() }
    }
    val validity_period: String = model.validity_period
    val privileges: List<Privilege> = model.privileges.map { privilege: PrivilegeModel ->
        Privilege(
            imageUrl = privilege.icon,
            name = privilege.title,
            intro = privilege.description)
    }
    val labels: List<String> = model.labels
    DiscountProduct(id,
        bookCoin,
        coin,
        isFirstPay,
        is_first_pay_enable,
        origin_price_right_corner_text,
        rank,
        validity_period,
        privileges,
        labels)
}
