package app.framework.common.ui.payment.epoxy_models

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.framework.common.ui.payment.SkuWrapper
import app.ui.binding.StartPurchaseBinding
import com.noveldawn.app.R
import app.view.ViewFinder

/** Fuel bag sku card. */
@SuppressLint("ViewConstructor")
internal class PaymentFuelBagSkuItem(context: Context) : FrameLayout(context, null, 0) {

  /** Sku shown by this card. */
  lateinit var product: SkuWrapper

  /**
   * Callback when action taken.
   */
  @JvmField
  var listener: OnClickListener? = null

  /** The generated model sets it through a setter, the click dispatcher reads the field. */
  fun setListener(listener: OnClickListener?) {
    this.listener = listener
  }

  private val binding by lazy {
    val view = LayoutInflater.from(context).inflate(R.layout.item_fuel_bag_sku, this, false)
    addView(view)
    StartPurchaseBinding.bind(view)
  }

  /**
   * product must be set first; reading it earlier throws.
   */
  fun bindProduct() {
    val purchaseProduct = product.purchaseProduct
    val skuDetails = product.skuDetails
    // The store price wins; otherwise price is divided by 100, so 499 becomes 4.99, formatted with
    // the product currency.
    val productPrice = skuDetails?.price ?: ViewFinder.formatPrice(purchaseProduct.price / 100f, purchaseProduct.currency)
    binding.startPurchase.text = context.getString(R.string.pay_dia_confirm_and_pay, productPrice)
    // The listener receives this card, not binding.root.
    binding.root.setOnClickListener { listener?.onClick(this) }
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }

  /** Runs after the model has set every property. */
  fun afterPropsSet() = bindProduct()
}
