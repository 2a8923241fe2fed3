/*
 * An Epoxy model that sets one title string on the text view. It uses current_payment_mode when
 * onlyOneChannel is true and payment_channel_title otherwise. This is the only view the model
 * sets.
 */
package app.framework.common.ui.payment.epoxy_models

import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.binding.DoubleTextBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.noveldawn.app.R

/** Title above the payment channels. */
@EpoxyModelClass(layout = R.layout.item_title_line_payment)
abstract class PaymentChannelTitleItem : ViewBindingEpoxyModelWithHolder<DoubleTextBinding>() {
  @JvmField
  @EpoxyAttribute var onlyOneChannel: Boolean = false

  override fun DoubleTextBinding.bind() {
    // onlyOneChannel true shows the current-mode label.
    text.setText(
      if (onlyOneChannel) text.context.resources.getString(R.string.current_payment_mode)
      else text.context.resources.getString(R.string.payment_channel_title)
    )
  }
}
