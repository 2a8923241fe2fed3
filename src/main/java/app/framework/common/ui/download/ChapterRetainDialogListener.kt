/*
 * Handles the two buttons of a retain dialog shown over the chapter download fragment. Confirm
 * hides that dialog and opens a confirm dialog. In that dialog, confirm closes it and shows the
 * retain dialog again, while cancel closes both. Cancel on the retain dialog opens the payment
 * dialog, built from the retain charge info.
 */
package app.framework.common.ui.download

import app.framework.common.ui.payment.dialog.PaymentDialogFragment
import app.framework.common.ui.payment.dialog.RetainConfirmDialog
import app.framework.common.ui.payment.dialog.RetainDialog
import app.model.RetainChargeInfo

class ChapterRetainDialogListener(
    private val fragment: ChapterDownloadFragment,
    private val dialog: RetainDialog,
    private val paymentInfo: RetainChargeInfo
) : RetainDialog.Listener {
    override fun onConfirm() {
        val confirmDialog =
            RetainConfirmDialog()
        confirmDialog.listener = object :
            RetainConfirmDialog.Listener {
            override fun onConfirm() {
                confirmDialog.dismiss()
                dialog.setHidden(false)
            }

            override fun onCancel() {
                confirmDialog.dismiss()
                dialog.dismiss()
            }
        }
        confirmDialog.show(
            fragment.childFragmentManager,
            "RetainConfirmDialog"
        )
        // The dialog is hidden rather than dismissed, so that the confirm dialog's confirm button
        // can show it again.
        dialog.setHidden(true)
    }

    override fun onCancel() {
        paymentInfo.run {
            // The price is passed as text, and the source is always mine.
            PaymentDialogFragment.newInstance(
                id,
                price = priceValue.toString(),
                currencyCode = currencyCode,
                source = "mine",
                retainId = retainId
            ).show(
                fragment.childFragmentManager,
                "PaymentDialogFragment"
            )
        }
    }

}
