package provider

import app.model.PremiumDetail
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

/** Row of the voucher list that carries a description (view type 2): the description and its button text. */
class PremiumDescProvider : BaseItemProvider<PremiumDetail, BaseViewHolder>() {
    override fun viewType() = 2

    override fun layout() = android.R.layout.simple_list_item_2

    override fun convert(helper: BaseViewHolder, data: PremiumDetail, position: Int) {
        helper.setText(android.R.id.text1, data.desc)
        helper.setText(android.R.id.text2, data.buttonText)
    }
}
