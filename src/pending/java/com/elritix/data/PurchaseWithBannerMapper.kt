package com.elritix.data

import com.elritix.data.network.model.PurchaseWithBannerModel
import app.mapper.ModelMapper
import app.model.PurchaseWithBanner

/**
 * Products keep their order; a null linkBanner stays null.
 */
private val purchaseWithBannerMapper: (PurchaseWithBannerModel) -> PurchaseWithBanner = { model: PurchaseWithBannerModel ->
    PurchaseWithBanner(
        products = model.products.map { with(ModelMapper) { it.toPurchaseProduct() } },
        linkBanner = model.linkBanner?.let { with(ModelMapper) { it.toLinkBanner() } }
    )
}
