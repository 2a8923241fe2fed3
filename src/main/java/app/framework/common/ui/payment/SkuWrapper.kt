package app.framework.common.ui.payment

import group.deny.platform_api.payment.model.ProductItem
import com.elritix.domain.model.PurchaseProduct

/**
 * sku may be null. The buy click then stores a null entry in purchaseOrders.
 */
data class SkuWrapper(val product: PurchaseProduct, val sku: ProductItem?)
{
    val purchaseProduct get() = product
    /** The store's own listing of this product, when the store knows it. */
    val googleProduct get() = sku
    val skuDetails get() = sku
}
