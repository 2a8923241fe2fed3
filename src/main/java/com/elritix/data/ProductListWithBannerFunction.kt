/*
 * Builds one PurchaseWithBanner from a response, with every entry of data becoming a
 * PurchaseProduct and the optional banner a link banner, both through ModelMapper.
 */
package com.elritix.data

import com.elritix.data.network.model.PurchaseWithBannerModel
import app.model.PurchaseWithBanner
import app.mapper.ModelMapper

internal object ProductListWithBannerFunction :
    (PurchaseWithBannerModel) -> PurchaseWithBanner {

    override fun invoke(it: PurchaseWithBannerModel): PurchaseWithBanner {
        val products = it.data.map { with(ModelMapper) { it.toPurchaseProduct() } }
        // A null banner stays null rather than being mapped.
        val linkBanner = it.banner?.let { with(ModelMapper) { it.toLinkBanner() } }
        return PurchaseWithBanner(products, linkBanner)
    }
}
