/*
 * A sku card for the payment dialog. The caller sets product, position, selectedPosition and
 * listener, then calls bindSku. bindSku fills in the title, voucher caption, price, badge, prize
 * vouchers and selected state from product. A click reports this card's position to listener.
 */
package app.framework.common.ui.payment.epoxy_models

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.framework.common.ui.payment.SkuWrapper
import app.ui.binding.SkuItemBinding2
import com.noveldawn.app.R
import app.view.ViewFinder

/** Google Play sku card in the payment dialog. */
@SuppressLint("ViewConstructor")
internal class PaymentSkuDialogItem(context: Context) : FrameLayout(context, null, 0) {

  /** Position of the selected sku. */
  @JvmField
  var selectedPosition: Int = 0

  /** Position of current sku in skus carousel. */
  @JvmField
  var position: Int = 0

  /** Sku shown by this card. */
  lateinit var product: SkuWrapper

  /**
   * Callback when action taken.
   */
  var listener: ((skuIndex: Int) -> Unit)? = null

  var limitFinishListener: (() -> Unit)? = null

  private val binding by lazy {
    val view = LayoutInflater.from(context).inflate(R.layout.item_google_play_sku_dialog, this, false)
    addView(view)
    SkuItemBinding2.bind(view)
  }

  fun bindSku() {
    val purchaseProduct = product.purchaseProduct
    val skuDetails = product.skuDetails
    // Uses the store price from skuDetails when it exists. Otherwise purchaseProduct.price is
    // divided by 100, so 499 becomes 4.99, and formatted with its currency.
    val productPrice = skuDetails?.price ?: ViewFinder.formatPrice(purchaseProduct.price / 100f, purchaseProduct.currency)
    binding.tvSkuTitle.text = purchaseProduct.title
    // Zero vouchers hide the caption, but its text is still set.
    binding.tvSkuVouchers.isVisible = purchaseProduct.vouchers > 0
    binding.tvSkuVouchers.text =
      context.getString(R.string.purchase_sku_caption_short, purchaseProduct.vouchers)
    // productPrice already falls back the same way, so this always shows productPrice.
    binding.itemProductLocalPrice.text = skuDetails?.price ?: productPrice

    val isShow = purchaseProduct.badgeText.isNotBlank()
    binding.itemProductBadge.apply {
      isInvisible = !isShow
      text = purchaseProduct.badgeText
      val background = background
      if (background != null) {
        // The color is applied only to a GradientDrawable background and only when badgeColor is
        // not blank. Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        if (background is GradientDrawable && purchaseProduct.badgeColor.isNotBlank()) {
          background.setColor(Color.parseColor(purchaseProduct.badgeColor))
        }
        setBackground(background)
      }
    }

    // Only the card whose position equals selectedPosition is marked selected. For example,
    // position 2 with selectedPosition 2 is selected.
    binding.skuContainerSelector.setSelected(selectedPosition == position)
    // Zero or negative prize vouchers make the group invisible, but it keeps its space in the
    // layout.
    binding.tvSkuVouchersPrizeGroup.isInvisible = purchaseProduct.prizeVouchers <= 0
    binding.tvSkuVouchersPrize.text =
      context.getString(R.string.purchase_sku_caption_short,
      purchaseProduct.prizeVouchers.toString())

    // Reports position, not a sku id, to listener.
    binding.root.setOnClickListener { listener?.invoke(position) }
  }

  private companion object {
    const val DEFAULT_VALUE = 0
  }
}
