/*
 * Acts each time the list comes to rest. A queued jump to the fragment's pendingPosition takes
 * precedence. Otherwise, while syncWithList is on, the top tab list scrolls to the tab for the
 * first visible row and selects it. When sync is off, the stop only turns it back on for the next
 * one.
 */
package app.framework.common.ui.genre

import androidx.recyclerview.widget.RecyclerView

class GenreScrollListener(private val fragment: GenreFragment) : RecyclerView.OnScrollListener() {
  override fun onScrollStateChanged(recycler: RecyclerView, newState: Int) {
    super.onScrollStateChanged(recycler, newState)
    if (fragment.scrollPending && newState == RecyclerView.SCROLL_STATE_IDLE) {
      fragment.scrollPending = false
      val topRecycler = fragment.mBinding.genrePageList
      GenreFragment.scrollToPosition(fragment, topRecycler, fragment.pendingPosition)
    } else if (newState == RecyclerView.SCROLL_STATE_IDLE && fragment.syncWithList) {
      // 列表停止滑动时，根据首个可见项更新顶部Item的选中状态
      val i = recycler.getChildLayoutPosition(recycler.getChildAt(0))
      val j = recycler
        .getChildLayoutPosition(recycler.getChildAt(recycler.childCount - 1))

      val k = fragment.controller.topMap2.keys
      if (k.contains(i)) {
        // 如果非追底, 高亮为 topMap2[i]
        // 如果为追底状态, 高亮为最后一项
        val index2 = if (j == fragment.controller.adapter.itemCount - 1) {
          fragment.topController.adapter.itemCount - 1
        } else {
          fragment.controller.topMap2[i] ?: 0
        }

        fragment.mBinding.genreTopList.smoothScrollToPosition(index2)
        fragment.topController.setSelect(index2)
      }
    } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      fragment.syncWithList = true
    }
  }
}
