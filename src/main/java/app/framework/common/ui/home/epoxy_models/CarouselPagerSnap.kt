/*
 * A horizontal Epoxy Carousel that lays items out in a five-row grid and snaps to the start of the
 * list. It disables item animations, padding clipping and nested scrolling.
 */
package app.framework.common.ui.home.epoxy_models

import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.airbnb.epoxy.Carousel
import f2.StartSnapHelper

class CarouselPagerSnap @JvmOverloads constructor(
  context: Context
) : Carousel(context) {

  init {
    setItemAnimator(null)
    clipToPadding = false
    isNestedScrollingEnabled = false
  }

  companion object {
    const val PAGER_SNAP_FLAG = 0
  }

  /**
   * In horizontal orientation the span count is the number of rows, so items fill five rows and
   * then move to the next column.
   */
  val manager = GridLayoutManager(
    context, 5,
    GridLayoutManager.HORIZONTAL, false
  )
  var itemDecoration: RecyclerView.ItemDecoration? = null
  var spanCount: Int? = null

  /**
   * Always hands back the same manager instance made when the view was constructed.
   */
  override fun createLayoutManager(): RecyclerView.LayoutManager {
    return manager
  }

  override fun getSnapHelperFactory(): Carousel.SnapHelperFactory {
    return StartSnapHelperFactory()
  }

  /**
   * Builds a fresh StartSnapHelper each time it is asked, aligned to the start edge.
   */
  class StartSnapHelperFactory : Carousel.SnapHelperFactory() {
    override fun buildSnapHelper(context: Context?): SnapHelper {
      return StartSnapHelper(
        Gravity.START.or(Gravity.LEFT),
        true, 4
      )
    }
  }
}
