/*
 * Builds payment clients and the analytics tracker for the platforms named by string keys.
 * createPayments folds the key list into a read-only map from key to client and hands the same
 * PaymentEmitter to each client it creates.
 */
package platform

import android.content.Context
import billing.PaymentEmitter
import firebase.FirebaseEventTracker
import group.deny.platform_api.PlatformAnalytics
import group.deny.platform_api.payment.IPaymentClient
import group.deny.platform_google.payment.GooglePlayPayment
import group.deny.platform_huawei.HwAnalytics
import group.deny.platform_huawei.payment.HuaweiPayment

object PaymentPlatforms {

    fun createPayments(context: Context, paymentListener: PaymentEmitter, platforms: List<String>): Map<String, IPaymentClient> {
        // Each step returns a new map. Unknown keys leave the map unchanged, and a repeated key
        // replaces the earlier client. Example: ["googleplay", "x", "huawei"] yields two entries.
        return platforms.fold(mapOf()) { map, s ->
            val payment: IPaymentClient? = when(s) {
                "googleplay" -> GooglePlayPayment(context).apply { purchaseCallback = paymentListener }
                "huawei" -> HuaweiPayment(context).apply {
                    setPaymentListener(paymentListener)
                }
                "google_huawei" -> HuaweiPayment(context).apply {
                    setPaymentListener(paymentListener)
                }
                else -> null
            }

            payment?.let {
                map + Pair(s, it)
            } ?: map
            
        }
    }

    fun createAnalytics(context: Context): PlatformAnalytics {
        // The comparison is between equal literals, so FirebaseEventTracker is the tracker
        // returned.
        val platformAnalytics: PlatformAnalytics = if ("google" == "google") {
            FirebaseEventTracker(context)
        } else {
            HwAnalytics(context) as PlatformAnalytics
        }

        return platformAnalytics
    }
}
