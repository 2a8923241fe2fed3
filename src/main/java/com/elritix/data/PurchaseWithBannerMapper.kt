/*
 * Builds a PurchaseWithBanner by mapping each product through toPurchaseProduct and the banner
 * through toLinkBanner. A null banner stays null.
 */
package com.elritix.data

import com.elritix.data.network.model.PurchaseWithBannerModel
import app.mapper.ModelMapper
import app.model.PurchaseWithBanner

private val purchaseWithBannerMapper: (PurchaseWithBannerModel) -> PurchaseWithBanner = { model: PurchaseWithBannerModel ->
    PurchaseWithBanner(
        data = model.data.map { with(ModelMapper) { it.toPurchaseProduct() } },
        banner = model.banner?.let { with(ModelMapper) { it.toLinkBanner() } }
    )
}
