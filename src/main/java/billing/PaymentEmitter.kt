package billing

import purchase.PaymentEvent
import purchase.PaymentResult
import purchase.PurchaseInfo

/**
 * What a payment client reports to its screen: purchase flow events, consume results, and the
 * one-time and subscription purchases found when restoring. Each has an empty default, so a
 * screen overrides only what it acts on.
 */
interface PaymentEmitter {
    fun onBillEvent(event: PaymentEvent) {}

    /** The consume result of a purchase. */
    fun onBillError(result: PaymentResult) {}

    fun onRestoreSkus(restoreSkus: List<PurchaseInfo>) {}

    fun onRestoreSubsSkus(restoreSubsSkus: List<PurchaseInfo>) {}

    /** The store answered a purchase update with no purchases. */
    fun onBillingReset() {}
}
