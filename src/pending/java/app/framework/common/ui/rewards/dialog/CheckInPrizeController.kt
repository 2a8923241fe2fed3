package app.framework.common.ui.rewards.dialog

import com.airbnb.epoxy.EpoxyController
import model.CheckInPrize

class CheckInPrizeController : EpoxyController() {
    private var premium = 0
    private var data: List<CheckInPrize>? = null

    /**
     * This always builds exactly one voucher item, showing premium.
     */
    override fun buildModels() {
        val prize = VoucherItem_()
        prize.withVoucherItemId().amount(premium)
        add(prize)
    }

    /**
     * Stores both values, then asks Epoxy to rebuild the models.
     */
    fun setData(premium: Int, data: List<CheckInPrize>?) {
        this.premium = premium
        this.data = data
        requestModelBuild()
    }
}
