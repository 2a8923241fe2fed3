/*
 * Builds a single voucher model carrying premium. setData stores its values and requests a
 * rebuild, so the models are rebuilt each time setData is called.
 */
package app.framework.common.ui.rewards.dialog

import com.airbnb.epoxy.EpoxyController
import app.model.PrizeItem

class CheckInPrizeController : EpoxyController() {
    private var premium = 0
    private var data: List<PrizeItem>? = null

    override fun buildModels() {
        val prize = VoucherItem_()
        prize.withVoucherItemId()
        prize.setPremium(premium)
        add(prize)
    }

    fun setData(premium: Int, data: List<PrizeItem>?) {
        this.premium = premium
        this.data = data
        requestModelBuild()
    }
}
