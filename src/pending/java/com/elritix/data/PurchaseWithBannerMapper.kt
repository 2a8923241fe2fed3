package com.elritix.data

import com.elritix.data.network.model.PurchaseWithBannerModel
import mapper.ModelMapper
import model.PurchaseWithBanner

/**
 * Products keep their order; a null linkBanner stays null.
 */
private val purchaseWithBannerMapper: (PurchaseWithBannerModel) -> PurchaseWithBanner = { model: PurchaseWithBannerModel ->
    PurchaseWithBanner(
        products = model.products.map(ModelMapper::toPurchaseProduct),
        linkBanner = model.linkBanner?.let(ModelMapper::toLinkBanner)
    )
}
