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

    /**
     * The retain dialog is hidden, not dismissed, so the confirm dialog's listener can show it
     * again.
     */
    override fun onConfirm() {
        val retainConfirmDialog = RetainConfirmDialog()
        retainConfirmDialog.listener = RetainConfirmListener(
            retainConfirmDialog,
            dialog
        )
        retainConfirmDialog.C(
            fragment.childFragmentManager,
            "RetainConfirmDialog"
        )
        dialog.setHidden(true)
    }

    override fun onCancel() {
        // Cancelling goes straight to payment with the retain offer's prize, price (as text),
        // currency and retain id.
        PaymentDialogFragment.newInstance(
            mFrom = payInfo.prizeId,
            payMoneyValue = payInfo.priceValue.toString(),
            currency = payInfo.currencyCode,
            referrerPage = "mine",
            retainId = payInfo.retainId
        ).C(fragment.childFragmentManager, "PaymentDialogFragment")
    }

    class RetainConfirmListener(
        private val confirmDialog: RetainConfirmDialog,
        private val retainDialog: RetainDialog
    ) : RetainConfirmDialog.Listener {

        /**
         * Confirm in the second dialog closes it and restores the retain dialog. Cancel closes
         * both.
         */
        override fun onConfirm() {
            confirmDialog.y(false, false)
            retainDialog.setHidden(false)
        }

        override fun onCancel() {
            confirmDialog.y(false, false)
            retainDialog.y(false, false)
        }
    }
}
