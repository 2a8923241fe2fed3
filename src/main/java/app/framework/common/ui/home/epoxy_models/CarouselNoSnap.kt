/*
 * A horizontal Epoxy Carousel with no snapping, no item animator, no padding clipping and no
 * nested scrolling.
 */
package app.framework.common.ui.home.epoxy_models

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel

class CarouselNoSnap @JvmOverloads constructor(
  context: Context
) : Carousel(context) {

  init {
    setItemAnimator(null)
    clipToPadding = false
    isNestedScrollingEnabled = false
  }

  var itemDecoration: RecyclerView.ItemDecoration? = null

  override fun createLayoutManager(): RecyclerView.LayoutManager {
    return LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
  }

  /**
   * Returning no factory leaves the carousel without a snap helper, so it scrolls freely.
   */
  override fun getSnapHelperFactory(): Nothing? {
    return null
  }

  companion object {
    const val NO_SNAP_FLAG = 0
  }
}
