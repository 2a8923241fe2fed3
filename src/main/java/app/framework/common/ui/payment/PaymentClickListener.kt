/*
 * Routes taps from the payment screen's Epoxy list by type code: product taps start order
 * creation, banner taps open the banner link, and channel taps switch the payment channel. All
 * work goes through the owning PaymentFragment, whose loading dialog, order map, channel list and
 * view model this listener reads and changes. Unknown types are ignored.
 */
package app.framework.common.ui.payment

import route.ReportSubmitter
import android.content.Intent
import androidx.core.os.bundleOf
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.login.LoginActivity
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import group.deny.app.analytics.AnalyticsHelper
import group.deny.app.analytics.BookEventTracker
import app.model.ActOperation
import kotlin.text.toIntOrNull

class PaymentClickListener(private val fragment: PaymentFragment) : EpoxyOnItemClickListener {
    override fun onClick(type: Int, data: Any?, name: String?, sensorData: ItemSensorData?) {
        val frag = fragment
        when (type) {
            // buy a product
            13 -> {
                if (data != null && data is SkuWrapper) {
                    val sku = data.product
                    if (sku != null) {
                        val orderId = sku.id
                        val productId = data.sku
                        val platform = frag.currPlatform
                        if (orderId != null) {
                            frag.loadingDialog.run {
                                message = frag.getString(R.string.dialog_text_creating_order)
                                show()
                            }
                            // Maps the product id to its store listing, which may be null, before
                            // the order request is sent.
                            frag.purchaseOrders[orderId] = productId
                            // create order
                            frag.viewModel.createOrder(orderId, platform, frag.selectedChannel?.paymentType ?: "", frag.selectedChannel?.countryCode ?: "")
                        } else {
                            ToastUtils.show(frag.requireContext(), frag.getString(R.string.text_create_order_failed))
                        }
                        // This is set whether or not an order request was made.
                        frag.pendingProduct = sku
                        // The price is divided by 100, so 499 is reported as 4.99; bonus coins
                        // that are not a whole number are reported as 0.
                        AnalyticsHelper.trackPurchaseClick(sku.coins, sku.price / 100f, sku.bonusCoins.toIntOrNull() ?: 0,
                                sku.id, "1",
                                frag.sourcePage, frag.currPlatform, null, null, null)
                    }
                }
            }

            // banner
            14 -> {
                if (data != null && data is ActOperation) {
                    val helper = ReportSubmitter()
                    // The Boolean result from navigate picks the branch: true logs the click to
                    // both trackers, and false opens the login screen instead.
                    val result = helper.navigate(frag.requireContext(), data.url)
                    if (result) {
                        //埋点:点击banner
                        val act_id: String = data.id.toString()
                        BookEventTracker.mFbLogger.logEvent("event_banner_click",
                                bundleOf("position" to "23", "event_id" to act_id))
                        AnalyticsHelper.trackBannerClick(data.id.toString(), data.type.toString(), data.title, data.popPosition.toString())
                    } else {
                        frag.startActivity(Intent(frag.requireContext(), LoginActivity::class.java))
                    }
                }
            }
            // payment channel
            15 -> {
                if (data != null && data is String) {
                    // Takes the first channel whose name equals the tapped string; if nothing
                    // matches, nothing happens.
                    val t = frag.channelList.firstOrNull { it.channelName == data }
                    if (t != null) {
                        frag.viewModel.selectChannel(t.channelCode, t.channelName, true)
                    }
                }
            }
            else -> {
            }
        }
    }
}
