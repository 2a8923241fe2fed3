/*
 * Binds one purchase record per row of the payment log: the product name, the coin and voucher
 * amounts, the fee with a currency prefix and the modification time. A coin or voucher field is
 * hidden when its amount is zero. The time is rendered with a string-resource pattern in the
 * device locale.
 */
package app.framework.common.ui.payment.log

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noveldawn.app.R
import app.model.PurchaseDetail
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PaymentOrderAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_payment_log, mutableListOf()) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        // Items are held as Any, so adding anything other than a PurchaseDetail to the list makes
        // this cast throw.
        val purchaseDetail = item as PurchaseDetail
        val context = helper.itemView.context

        val showCoin = purchaseDetail.orderCoin != 0
        val showVouchers = purchaseDetail.orderPremium != 0

        helper.setGone(R.id.item_payment_coin, showCoin)
        helper.setGone(R.id.payment_vouchers, showVouchers)

        helper.setText(R.id.product_name, purchaseDetail.productName)
        helper.setText(R.id.item_payment_coin, "+ " + purchaseDetail.orderCoin)
        helper.setText(R.id.item_payment_vouchers, "+ " + purchaseDetail.orderPremium)

        // Formats to two decimals in the device locale, so a fee of 4.5 shows as 4.50, or as 4,50
        // where the comma is the decimal mark.
        val orderFee =
            String.format(Locale.getDefault(), "%.2f", purchaseDetail.orderFee)
        // Missing, blank and USD currency codes are shown as US$, CNY as CN¥, any other code is prefixed as is
        val currencyCode = purchaseDetail.currencyCode
        val feeFormat =
            if (currencyCode != null && currencyCode.trim().isNotEmpty() && currencyCode != "USD") {
                if (currencyCode == "CNY") "CN\u00a5%s" else "$currencyCode%s"
            } else {
                "US\$%s"
            }
        // The prefix and amount are joined with no space, so EUR and 4.50 give EUR4.50.
        val formatString = String.format(Locale.getDefault(), feeFormat, orderFee)
        helper.setText(R.id.item_payment_cny, formatString)

        // orderModify counts seconds, and multiplying by the Long factor gives milliseconds in
        // Long arithmetic, so 90 becomes 90000.
        val time = purchaseDetail.orderModify * 1_000L
        val timeString = mContext.getString(R.string.datetime_format_seconds)
        val timeFormat = SimpleDateFormat(timeString, Locale.getDefault()).format(Date(time))
        helper.setText(R.id.item_payment_time, timeFormat)
    }
}
