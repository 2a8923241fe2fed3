package app.framework.common.ui.payment.epoxy_models

import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.binding.TextViewBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.noveldawn.app.R

/** Title above the payment channels in the channel dialog. */
@EpoxyModelClass(layout = R.layout.item_text_view)
abstract class PaymentChannelTitleDialogItem :
  ViewBindingEpoxyModelWithHolder<TextViewBinding>() {
  @JvmField
  @EpoxyAttribute var currentMode: Boolean = false

  override fun TextViewBinding.bind() {
    // currentMode true shows the current-mode label, otherwise the channel title.
    textView.setText(
      if (currentMode) textView.context.resources.getString(R.string.current_payment_mode)
      else textView.context.resources.getString(R.string.payment_channel_title)
    )
  }
}
