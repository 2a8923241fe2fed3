/*
 * A frame hosting an Epoxy RecyclerView. The caller stores models with setModels, then applyModels
 * passes them to the private controller and requests a rebuild. Roughly 100 ms later the list
 * smooth-scrolls to scrollPosition. The init block reads binding, so the layout is inflated and
 * given a layout manager, spacing and the controller when the view is constructed.
 */
package app.framework.common.ui.payment.epoxy_models

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.framework.common.widgets.CenterLayoutManager
import app.ui.binding.EpoxyListBinding
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.noveldawn.app.R
import widget.SpacingItemDecoration

/** Google Play - Skus Carousel. */

@SuppressLint("ViewConstructor")
internal class PaymentHorizontalScroller(context: Context) : FrameLayout(context, null, 0) {

  private val binding by lazy {
    val view = LayoutInflater.from(context).inflate(R.layout.item_payment_sku_group_layout, this, false)
    addView(view)
    EpoxyListBinding.bind(view)
  }

  @JvmField
  var scrollPosition: Int = 0
  private var models: List<EpoxyModel<*>> = listOf()
  private val controller =
    object : EpoxyController() {
      private var currentModels: List<EpoxyModel<*>>? = null

      fun setModels(items: List<EpoxyModel<*>>) {
        currentModels = items
        this.requestModelBuild()
      }

      override fun buildModels() {
        // Throws if a build runs before setModels has supplied a list.
        add(currentModels!!)
      }
    }

  fun setModels(models: List<EpoxyModel<*>>) {
    // Only stores the list. Nothing is shown until applyModels is called.
    this.models = models
  }

  fun applyModels() {
    controller.setModels(models)
    // The scroll is posted to run after this call returns, so the rebuild requested just above has
    // time to reach the list first.
    binding.recyclerView.postDelayed({
      binding.recyclerView.smoothScrollToPosition(scrollPosition)
    },
      100
    )
  }

  init {
    binding.recyclerView.layoutManager = CenterLayoutManager(context)
    binding.recyclerView.addItemDecoration(
      SpacingItemDecoration(
        SpacingItemDecoration.SpacingParams().apply {
          edgeLeft = 6
          edgeRight = 6
          spacingHorizontal = 12
          spacingVertical = 0
        },
      ),
    )
    // The controller is attached once here, and every later applyModels reuses it.
    binding.recyclerView.setController(controller)
  }
}
