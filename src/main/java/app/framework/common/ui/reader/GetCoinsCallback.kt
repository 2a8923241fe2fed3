/*
 * Reacts to the payment dialog's result by offering a retention deal. It updates the first-retain
 * flag and then reads the pending retain info from the RetainViewModel. When that info carries
 * charge info, it builds a RetainDialog from the coins, premium days, badge, prices and texts. The
 * dialog is given a RetainDialogListener bound to the same fragment, dialog and charge info, and
 * is then shown.
 */
package app.framework.common.ui.reader

import app.framework.common.ui.payment.dialog.RetainDialog
import app.framework.common.ui.payment.retain.RetainViewModel
import app.view.ViewFinder

internal class GetCoinsCallback(private val fragment: ReaderFragment) : (Boolean) -> Unit {
    override fun invoke(isFree: Boolean) {
        val viewModel: RetainViewModel = fragment.retainViewModel()
        // The flag can only stay true or turn false. Once any call passes isFree = false, it stays
        // false.
        viewModel.isFirstRetain = isFree && viewModel.isFirstRetain
        val retainPayment = fragment.retainViewModel().consumeRetainInfo()
        // Nothing is shown when no retain info is waiting or when that info has no charge info.
        if (retainPayment != null) {
            val chargeInfo = retainPayment.retainChargeInfo
            if (chargeInfo != null) {
                val refundCoins = chargeInfo.coinNum.toString()
                val giftDays: String = chargeInfo.premiumNum.toString()
                val reminderText: String = chargeInfo.badgeText
                // Prices are stored in cents
                val price = ViewFinder.formatPrice(
                    chargeInfo.priceValue / 100.toFloat(),
                    chargeInfo.currencyCode
                )
                // Uses the same cents-to-units conversion as the price, so an originalPrice of
                // 1999 becomes 19.99. This original price fills RetainDialog's discount argument.
                val discount = ViewFinder.formatPrice(
                    chargeInfo.originalPrice / 100.toFloat(),
                    chargeInfo.currencyCode
                )
                val reminderColor: String = chargeInfo.badgeColor
                val title: String = retainPayment.title
                val content: String = retainPayment.content
                val dialog: RetainDialog =
                    RetainDialog.create(
                        refundCoins,
                        giftDays,
                        reminderText,
                        price,
                        discount,
                        reminderColor,
                        title,
                        content
                    )
                dialog.listener = RetainDialogListener(
                    fragment,
                    dialog,
                    chargeInfo
                )
                // Shown through the child fragment manager under the tag "retainDialog", so it is
                // attached to this reader fragment.
                dialog.show(fragment.childFragmentManager, "retainDialog")
            }
        }
    }
}
