/*
 * A horizontal strip of channel cards for a home-screen recommendation. The first use of binding
 * inflates the layout and wires up a horizontal list, the adapter and the spacing. setupList must
 * run after recommend is set: it loads recommend.channels into the adapter and registers one
 * shared click listener, which reports each tap through listener. removeItemTouchListener detaches
 * the listener again.
 */
package app.framework.common.ui.home.epoxy_models

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import imageloader.GlideApp

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noveldawn.app.R
import widget.SpacingItemDecoration
import app.model.Channel
import app.model.StoreRecommend
import app.ui.binding.ScrollableListBinding

class ChannelsItem @JvmOverloads constructor(context: Context) : FrameLayout(context, null, 0) {

  lateinit var recommend: StoreRecommend

  var listener: ((String, String) -> Unit)? = null

  /**
   * One adapter per view, reused across binds; setupList replaces its data.
   */
  private val categoryItemAdapter by lazy {
    ChannelCategoryAdapter()
  }

  /**
   * Lazy, so the same instance is always removed and added, which lets the removal find an earlier
   * registration.
   */
  private val itemTouchListener by lazy {
    ChannelItemClickListener(this)
  }

  /**
   * Because it is lazy, the spacing decoration is added only once, even if setupList is called
   * many times.
   */
  private val binding by lazy {
    val inflater = LayoutInflater.from(context)
    val view = inflater.inflate(R.layout.recommend_home_channels, this, false)
    addView(view)
    ScrollableListBinding.bind(view)
      .apply {
        list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = categoryItemAdapter
        list.addItemDecoration(SpacingItemDecoration(SpacingItemDecoration.SpacingParams().apply {
          edgeLeft = 20
          edgeRight = 20
          spacingHorizontal = 12
          spacingVertical = 12
        }))
      }
  }

  fun setupList() {
    // remove first so the listener is never registered twice
    binding.list.removeOnItemTouchListener(itemTouchListener)
    binding.list.addOnItemTouchListener(
      itemTouchListener
    )
    // Reads recommend, which must be set first or this throws.
    categoryItemAdapter.setNewData(recommend.channels)
  }

  /**
   * Accessing binding here inflates the layout if setupList has not yet run.
   */
  fun removeItemTouchListener() {
    binding.list.removeOnItemTouchListener(itemTouchListener)
  }

  class ChannelCategoryAdapter :
    BaseQuickAdapter<Channel, BaseViewHolder>(R.layout.item_home_recommend_channel) {

    /**
     * The placeholder is used both while loading and when the image fails.
     */
    override fun convert(helper: BaseViewHolder, item: Channel) {
      helper.setText(R.id.channel_name, item.channelName)
      GlideApp.with(mContext).load(item.img)
        .placeholder(R.drawable.ic_banner_placeholder)
        .error(R.drawable.ic_banner_placeholder)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(helper.getView<ImageView>(R.id.channel_cover))
    }
  }
}
