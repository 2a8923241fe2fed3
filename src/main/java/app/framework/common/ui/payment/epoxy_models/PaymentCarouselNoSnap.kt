/*
 * An Epoxy Carousel that lays its items out in a horizontal LinearLayoutManager with no snapping.
 * Returning null from getSnapHelperFactory turns off the snap helper that Carousel would otherwise
 * attach.
 */
package app.framework.common.ui.payment.epoxy_models

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel

/** Google Play - Skus Carousel. */

@SuppressLint("ViewConstructor")
internal class PaymentCarouselNoSnap(context: Context) : Carousel(context) {
  var itemDecoration: RecyclerView.ItemDecoration? = null

  init {
    // Lets items scroll through the padding area instead of being clipped at its edge.
    clipToPadding = false
    isNestedScrollingEnabled = false
  }

  final override fun createLayoutManager(): RecyclerView.LayoutManager {
    return LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
  }

  override fun getSnapHelperFactory(): Nothing? {
    return null
  }
}
