/*
 * Sends the appLink and title of the tapped banner to the ChannelsWithTitleItem's listener, looked
 * up by the adapter position.
 */
package app.framework.common.ui.home.epoxy_models

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class TitleChannelItemClickListener(
  private val item: ChannelsWithTitleItem
) : OnItemClickListener() {

  override fun onSimpleItemClick(
    adapter: BaseQuickAdapter<*, *>?,
    view: View,
    position: Int
  ) {
    // Relies on the adapter holding recommend.banners in the same order, as setupList sets it; a
    // null listener ignores the tap.
    item.listener?.invoke(
      item.recommend.banners[position].appLink,
      item.recommend.banners[position].title
    )
  }
}
