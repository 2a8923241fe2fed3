/*
 * Maps each purchase product model to a domain PurchaseProduct through ModelMapper, keeping the
 * list's order and size.
 */
package com.elritix.data

import com.elritix.data.network.model.PurchaseProductModel
import com.elritix.domain.model.PurchaseProduct
import app.mapper.ModelMapper

internal object ProductListFunction : (List<PurchaseProductModel>) -> List<PurchaseProduct> {

    override fun invoke(it: List<PurchaseProductModel>): List<PurchaseProduct> =
        it.map { with(ModelMapper) { it.toPurchaseProduct() } }
}
