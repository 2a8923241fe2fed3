/*
 * Sends the appLink and channelName of the tapped channel to the ChannelsItem's listener, looked
 * up by the adapter position.
 */
package app.framework.common.ui.home.epoxy_models

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class ChannelItemClickListener(
  private val item: ChannelsItem
) : OnItemClickListener() {

  override fun onSimpleItemClick(
    adapter: BaseQuickAdapter<*, *>?,
    view: View,
    position: Int
  ) {
    // Assumes the adapter holds recommend.channels in the same order, as setupList sets it; a null
    // listener ignores the tap.
    item.listener?.invoke(
      item.recommend.channels[position].appLink,
      item.recommend.channels[position].channelName
    )
  }
}
