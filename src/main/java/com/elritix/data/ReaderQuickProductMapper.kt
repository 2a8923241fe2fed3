/*
 * Wraps ModelMapper's toPurchaseProduct in a stateless singleton function object, so it can be
 * passed wherever a product mapping function is expected.
 */
package com.elritix.data

import com.elritix.data.network.model.PurchaseProductModel
import com.elritix.domain.model.PurchaseProduct
import app.mapper.ModelMapper

object ReaderQuickProductMapper : (PurchaseProductModel) -> PurchaseProduct {
    override fun invoke(it: PurchaseProductModel): PurchaseProduct = with(ModelMapper) { it.toPurchaseProduct() }
}
