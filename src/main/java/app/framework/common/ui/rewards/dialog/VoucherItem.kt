/*
 * An Epoxy model for the prize_item layout that always shows the voucher icon and the amount with
 * a plus sign, so an amount of 50 displays as "+ 50".
 */
package app.framework.common.ui.rewards.dialog

import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.noveldawn.app.R
import app.ui.binding.PrizeItemBinding

@EpoxyModelClass(layout = R.layout.prize_item)
abstract class VoucherItem : ViewBindingEpoxyModelWithHolder<PrizeItemBinding>() {
    @JvmField
    @EpoxyAttribute
    var amount: Int = 0

    override fun PrizeItemBinding.bind() {
        prizeIcon
            .setImageResource(R.drawable.ic_mine_voucher)

        prizeNum.setText("+ $amount")
    }
}
