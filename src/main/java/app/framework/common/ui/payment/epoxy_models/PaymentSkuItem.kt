/*
 * Renders one purchasable product as a card showing its title, voucher count, price, optional
 * badge and prize-voucher row, and reports taps on it. The caller sets product, and optionally
 * listener, and then calls bindProduct. bindProduct reads the product's data and optional store
 * listing and fills the lazily inflated layout.
 */
package app.framework.common.ui.payment.epoxy_models

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.framework.common.ui.payment.SkuWrapper
import com.noveldawn.app.R
import app.ui.binding.SkuItemBinding
import app.view.ViewFinder

class PaymentSkuItem(context: Context) : FrameLayout(context, null, 0) {

  companion object {
    const val ZERO = 0
  }

  /**
   * Inflated once, on first access, and added as this view's child here; the false flag keeps
   * inflate from attaching it a second time.
   */
  private val binding: SkuItemBinding by lazy {
    SkuItemBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_google_play_sku, this, false).also {
      addView(it)
    })
  }

  /**
   * Must be set before bindProduct, which otherwise throws for an uninitialised lateinit.
   */
  lateinit var product: SkuWrapper

  var listener: ((product: SkuWrapper) -> Unit)? = null

  var limitFinishListener: (() -> Unit)? = null

  fun bindProduct() {
    val productData = product.purchaseProduct
    // With no store listing, price is in hundredths of the currency: 499 is formatted as 4.99.
    val googleProduct = product.googleProduct

    // The store's localized price wins over the locally formatted one
    val price = googleProduct?.price
      ?: ViewFinder.formatPrice(productData.price / 100.0f, productData.currency)

    with(binding) {
      skuTitle.text = productData.title

      skuVouchers.visibility = if (productData.vouchers > 0) View.VISIBLE else View.GONE
      skuVouchers.text = context.getString(R.string.purchase_sku_caption_short, productData.vouchers)

      localPrice.text = price
      // INVISIBLE rather than GONE, so a card without a badge keeps the badge's space.
      badge.visibility = if (productData.badgeText.isBlank()) View.INVISIBLE else View.VISIBLE
      badge.text = productData.badgeText
      // Recolours only a GradientDrawable background and only when badgeColor is non-blank;
      // Color.parseColor throws on a string it can't parse.
      badge.background = badge.background?.apply {
        (this as? GradientDrawable)
          ?.takeIf { productData.badgeColor.isNotBlank() }
          ?.setColor(Color.parseColor(productData.badgeColor))
      }
      skuVouchersPrizeGroup.visibility = if (productData.prizeVouchers > ZERO) View.VISIBLE else View.INVISIBLE
      skuVouchersPrize.text = context.getString(R.string.purchase_sku_caption_short, productData.prizeVouchers.toString())
    }
    binding.root.setOnClickListener { listener?.invoke(product) }
  }
}
