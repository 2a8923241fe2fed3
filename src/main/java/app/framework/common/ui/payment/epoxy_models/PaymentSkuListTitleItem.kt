/*
 * Epoxy model for the product-list header, laid out with up_desc_item. It always sets the fixed
 * title. When upPercent is positive, it shows a bonus line made from the up-to string with that
 * percent, with the top-up-first string appended after a space when topUpFirst is true.
 */
package app.framework.common.ui.payment.epoxy_models

import android.view.View
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.noveldawn.app.R
import app.ui.binding.UpDescItemBinding

@EpoxyModelClass(layout = R.layout.up_desc_item)
abstract class PaymentSkuListTitleItem : ViewBindingEpoxyModelWithHolder<UpDescItemBinding>() {

  @JvmField
  @EpoxyAttribute
  var upPercent = 0

  @JvmField
  @EpoxyAttribute
  var topUpFirst = false

  override fun UpDescItemBinding.bind() {
    // With upPercent 0, the description is GONE and only the title takes space.
    if (upPercent > 0) {
      upDescText.visibility = View.VISIBLE
      var desc: String = root.resources.getString(R.string.payment_sku_list_up_to, upPercent)
      if (topUpFirst) {
        desc += " ${root.resources.getString(R.string.payment_sku_list_top_up_first)}"
      }
      upDescText.text = desc
    } else {
      upDescText.visibility = View.GONE
    }

    titleText.text = root.resources.getString(R.string.payment_skus_title)
  }
}
