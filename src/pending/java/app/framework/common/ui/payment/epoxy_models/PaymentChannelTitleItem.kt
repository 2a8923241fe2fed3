package app.framework.common.ui.payment.epoxy_models

import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.binding.DoubleTextBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.noveldawn.app.R

/** Title above the payment channels. */
@EpoxyModelClass(layout = R.layout.item_title_line_payment)
abstract class PaymentChannelTitleItem : ViewBindingEpoxyModelWithHolder<DoubleTextBinding>() {
  @EpoxyAttribute var currentMode: Boolean = false

  override fun DoubleTextBinding.bind() {
    // Only secondText is written; firstText only supplies the context. currentMode true shows the
    // current-mode label.
    secondText.setText(
      if (currentMode) firstText.context.resources.getString(R.string.current_payment_mode)
      else firstText.context.resources.getString(R.string.payment_channel_title)
    )
  }
}
