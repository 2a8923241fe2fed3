package purchase

import group.deny.platform_api.payment.model.ActionStatus

/** A step of a purchase flow reported by a payment client; [purchaseInfo] is set on success. */
data class PaymentEvent(
    val status: ActionStatus,
    val skuId: String,
    val errorCode: String = "",
    val purchaseInfo: PurchaseInfo? = null
)
