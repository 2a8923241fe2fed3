/*
 * An Epoxy model for a channel row in the channel dialog. bind only reads paymentChannel and sets
 * nothing on the views, so the row shows its layout as inflated. selected, expanded and
 * channelIndex are Epoxy attributes, so they still count in model equality when Epoxy decides
 * whether to rebind.
 */
package app.framework.common.ui.payment.epoxy_models

import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import bindings.ChannelDialogItemBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.noveldawn.app.R
import app.model.PaymentChannel

/** Payment channel row in the channel dialog. */
@EpoxyModelClass(layout = R.layout.item_payment_pay_channel_expend)
abstract class PaymentChannelDialogItem : ViewBindingEpoxyModelWithHolder<ChannelDialogItemBinding>() {
  @EpoxyAttribute lateinit var paymentChannel: PaymentChannel
  @JvmField
  @EpoxyAttribute var selected: Boolean = false
  @JvmField
  @EpoxyAttribute var expanded: Boolean = false
  @JvmField
  @EpoxyAttribute var channelIndex: Int = 0

  override fun ChannelDialogItemBinding.bind() {
    // Fails while no channel has been set.
    paymentChannel
  }
}
