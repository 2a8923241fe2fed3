/*
 * An Epoxy model that binds one payment channel row: its name, discount badge, icon, selection
 * background and checkmark. A click reports the channel's code through onChannelClick.
 */
package app.framework.common.ui.payment.epoxy_models

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import androidx.core.view.isVisible
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.binding.ChannelItemBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.noveldawn.app.R
import imageloader.GlideApp
import app.model.PaymentChannel

/** Payment channel row. */
@EpoxyModelClass(layout = R.layout.item_payment_pay_channel)
abstract class PaymentChannelItem : ViewBindingEpoxyModelWithHolder<ChannelItemBinding>() {

  @EpoxyAttribute lateinit var paymentChannel: PaymentChannel
  @JvmField
  @EpoxyAttribute var channelType: Int = 0
  @JvmField
  @EpoxyAttribute var selected: Boolean = false
  @JvmField
  @EpoxyAttribute var hideSelectedMark: Boolean = false
  @JvmField
  @EpoxyAttribute var onChannelClick: ((code: String) -> Unit)? = null

  override fun ChannelItemBinding.bind() {
    channelNameText.setText(paymentChannel.channelName)
    // The badge shows only when badgeText has non-whitespace text and channelType is not 4. For
    // example, "10% off" with channelType 4 stays hidden, although its text is still set on the
    // next line.
    extraDiscountText.isVisible = paymentChannel.badgeText.isNotBlank() && channelType != 4
    extraDiscountText.setText(paymentChannel.badgeText)

    // Clearing any pending Glide request first keeps a recycled row from later receiving a logo
    // loaded for an earlier channel on top of a bundled drawable.
    GlideApp.with(channelIcon).clear(channelIcon)
    // The three known codes use bundled drawables. Any other code loads paymentLogo from its
    // source.
    when (paymentChannel.channelCode) {
      "googleplay" -> channelIcon.setImageResource(R.drawable.ic_payment_channel_googleplay)
      "paypal" -> channelIcon.setImageResource(R.drawable.ic_payment_channnel_paypal)
      "huawei" -> channelIcon.setImageResource(R.drawable.ic_payment_channnel_huawei)
      else ->
        GlideApp.with(channelIcon)
          .load(paymentChannel.paymentLogo)
          .transition(DrawableTransitionOptions.withCrossFade())
          .into(channelIcon)
    }

    itemLayout.setBackgroundResource(
      if (selected) R.drawable.bg_payment_item_channel_selected
      else R.drawable.bg_payment_item_channel_unselected
    )
    // The checkmark needs selected to be true and hideSelectedMark to be false. The background
    // above follows selected alone.
    selectedIcon.isVisible = selected && !hideSelectedMark
    itemLayout.setOnClickListener {
      onChannelClick?.invoke(paymentChannel.channelCode)
    }
  }
}
