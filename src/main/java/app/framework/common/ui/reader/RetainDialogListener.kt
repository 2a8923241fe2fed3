/*
 * Handles the retention offer dialog. Confirming opens a second confirmation dialog and only hides
 * the offer. Cancelling opens the payment sheet for the offer's product. The confirmation's own
 * listener then either brings the offer back or closes both dialogs.
 */
package app.framework.common.ui.reader

import app.framework.common.ui.payment.dialog.PaymentDialogFragment
import app.framework.common.ui.payment.dialog.RetainConfirmDialog
import app.framework.common.ui.payment.dialog.RetainDialog
import app.model.RetainChargeInfo

class RetainDialogListener(
    private val fragment: ReaderFragment,
    private val dialog: RetainDialog,
    private val payInfo: RetainChargeInfo
) : RetainDialog.Listener {

    override fun onConfirm() {
        val retainConfirmDialog = RetainConfirmDialog()
        retainConfirmDialog.listener = RetainConfirmListener(
            retainConfirmDialog,
            dialog
        )
        retainConfirmDialog.show(
            fragment.childFragmentManager,
            "RetainConfirmDialog"
        )
        // Hidden rather than dismissed, so RetainConfirmListener.onConfirm can show it again.
        dialog.setHidden(true)
    }

    override fun onCancel() {
        // The price is passed as a string, sourcePage is always "mine", and retainId links the
        // payment to this offer.
        PaymentDialogFragment.newInstance(
            skuId = payInfo.id,
            price = payInfo.priceValue.toString(),
            currencyCode = payInfo.currencyCode,
            sourcePage = "mine",
            retainId = payInfo.retainId
        ).show(fragment.childFragmentManager, "PaymentDialogFragment")
    }

    class RetainConfirmListener(
        private val confirmDialog: RetainConfirmDialog,
        private val retainDialog: RetainDialog
    ) : RetainConfirmDialog.Listener {

        /**
         * Returning to the offer: close the confirmation and unhide the retain dialog.
         */
        override fun onConfirm() {
            confirmDialog.dismiss()
            retainDialog.setHidden(false)
        }

        /**
         * Leaving the offer entirely: both dialogs are dismissed.
         */
        override fun onCancel() {
            confirmDialog.dismiss()
            retainDialog.dismiss()
        }
    }
}
