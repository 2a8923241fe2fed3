package purchase

import group.deny.platform_api.payment.model.ActionStatus

/** A step of a purchase flow reported by a payment client; [purchase] is set on success, [message] may explain an error. */
data class PaymentEvent(
    val status: ActionStatus,
    val skuId: String,
    val errorCode: String = "",
    val purchase: PurchaseInfo? = null,
    val message: String = ""
)
