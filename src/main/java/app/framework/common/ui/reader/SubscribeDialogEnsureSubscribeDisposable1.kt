/*
 * Fills the subscribe dialog from its chapterInfo and the given User: title, description,
 * balances, price and the dedicated premium row. It sets the button label and margins by chapter
 * type. It then picks between the unlock layout and the recharge layout by comparing the combined
 * balance with realPrice. The unlock button's tag gets a Boolean only when paymentInfo is null.
 */
package app.framework.common.ui.reader

import android.view.View
import android.widget.LinearLayout
import app.model.User
import util.convertToInt
import com.noveldawn.app.R

internal class SubscribeDialogEnsureSubscribeDisposable1(
    private val dialog: SubscribeDialog
) : Function1<User, Unit> {
    override fun invoke(user: User) {
        // Nothing in the dialog is updated when chapterInfo is null.
        val p = dialog.chapterInfo ?: return
        dialog.mBinding.chapterTitle.text = p.title
        dialog.mBinding.chapterDesc.text = p.content
        with(dialog.mBinding.dedicatedContainer) {
            // The dedicated row is shown, and its text is set, only when dedicatedPremium is
            // positive.
            visibility = if (p.dedicatedPremium > 0) View.VISIBLE else View.GONE
        }
        if (p.dedicatedPremium > 0) {
            dialog.mBinding.dedicatedAvailable.text = dialog.context.getString(
                R.string.subscribe_dedicated_available,
                p.dedicatedPremium.toString()
            )
        }
        dialog.mBinding.coinValue.text = user.coin.toString()
        dialog.mBinding.voucherValue.text = user.premium.toString()
        // gemsValue shows the same dedicatedPremium figure as the dedicated row.
        dialog.mBinding.gemsValue.text = p.dedicatedPremium.toString()
        val params =
            dialog.mBinding.unlockButton.layoutParams as LinearLayout.LayoutParams
        // Type 4 hides auto-unlock and bulk unlock, uses the unlock-book label and adds a bottom
        // margin of 50. Any other type shows both controls and has no bottom margin.
        if (p.type == 4) {
            dialog.mBinding.autoUnlockCheck.visibility = View.GONE
            dialog.mBinding.unlockBulkButton.visibility = View.GONE
            dialog.mBinding.unlockButton.setText(R.string.subscribe_button_unlock_book)
            params.setMargins(48.convertToInt(), 0, 48.convertToInt(), 50.convertToInt())
        } else {
            dialog.mBinding.autoUnlockCheck.visibility = View.VISIBLE
            dialog.mBinding.unlockBulkButton.visibility = View.VISIBLE
            dialog.mBinding.unlockButton.setText(R.string.subscribe_button_unlock_chapter)
            params.setMargins(48.convertToInt(), 0, 48.convertToInt(), 0.convertToInt())
        }
        dialog.mBinding.discountPrice.text = p.realPrice.toString()

        // Example: premium 10 + coin 20 + dedicatedPremium 5 = 35. With realPrice 40 the recharge
        // branch runs; with realPrice 35 the unlock branch runs.
        if (user.premium + user.coin + p.dedicatedPremium < p.realPrice) {
            //余额还是不够
            dialog.paymentInfo?.let {
                dialog.mBinding.rechargeGroup.visibility = View.VISIBLE
                dialog.mBinding.actionGroup.visibility = View.GONE

                val str = StringBuilder().apply {
                    append("GET ")
                    append(it.product.coins)
                    if (it.product.bonusCoins.isNotBlank()) {
                        append("+")
                        append(it.product.bonusCoins)
                    }
                }.toString()
                dialog.mBinding.rechargeCoin.text = str
                dialog.mBinding.rechargePrice.text = it.product?.priceText
            }

            // Without payment info, the action group stays. The auto and bulk controls are hidden,
            // and the button turns into a get-coins button tagged false, overriding the type-based
            // layout above.
            if (dialog.paymentInfo == null) {
                dialog.mBinding.rechargeGroup.visibility = View.GONE
                dialog.mBinding.actionGroup.visibility = View.VISIBLE
                dialog.mBinding.autoUnlockCheck.visibility = View.GONE
                dialog.mBinding.unlockBulkButton.visibility = View.GONE

                params.setMargins(48.convertToInt(), 0, 48.convertToInt(), 50.convertToInt())
                dialog.mBinding.unlockButton.setText(R.string.subscribe_button_get_coins)
                dialog.mBinding.unlockButton.tag = false
            }
        } else {
            // With enough balance, the action group is shown. The tag is set true only when
            // paymentInfo is null and is left unchanged otherwise.
            dialog.mBinding.rechargeGroup.visibility = View.GONE
            dialog.mBinding.actionGroup.visibility = View.VISIBLE
            if (dialog.paymentInfo == null) {
                dialog.mBinding.unlockButton.tag = true
            }
        }
    }
}
