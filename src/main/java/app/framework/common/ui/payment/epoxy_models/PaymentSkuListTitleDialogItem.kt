/*
 * Epoxy model for the dialog's product-list header. It always sets the fixed title. When upPercent
 * is positive, it also shows a line built from the up-to string with that percent, followed by the
 * top-up-first string after a space when topUpFirst is set.
 */
package app.framework.common.ui.payment.epoxy_models

import android.view.View
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.noveldawn.app.R
import app.ui.binding.UpInfoBinding

@EpoxyModelClass(layout = R.layout.up_info)
abstract class PaymentSkuListTitleDialogItem : ViewBindingEpoxyModelWithHolder<UpInfoBinding>() {

  @JvmField
  @EpoxyAttribute
  var upPercent = 0

  @JvmField
  @EpoxyAttribute
  var topUpFirst = false

  override fun UpInfoBinding.bind() {
    // With upPercent 20 and topUpFirst true, the line is the up-to text for 20, a space, then the
    // top-up-first text.
    if (upPercent > 0) {
      upDesc.visibility = View.VISIBLE
      var desc: String = root.resources.getString(R.string.payment_sku_list_up_to, upPercent)
      if (topUpFirst) {
        desc += " ${root.resources.getString(R.string.payment_sku_list_top_up_first)}"
      }
      upDesc.text = desc
    } else {
      // A zero or negative percent removes the line and its space.
      upDesc.visibility = View.GONE
    }

    title.text = root.resources.getString(R.string.payment_skus_title)
  }
}
