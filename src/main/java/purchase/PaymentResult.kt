package purchase

import group.deny.platform_api.payment.model.ActionStatus

/** Result of consuming (acknowledging) the purchase of [skuId]. */
data class PaymentResult(
    val status: ActionStatus,
    val skuId: String
)
