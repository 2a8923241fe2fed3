/*
 * A horizontal strip of titled banner cards for a home-screen recommendation. It reuses the
 * channels layout and spacing, but shows recommend.banners with each banner's title and image. The
 * first use of binding inflates the list and attaches the adapter and decoration once. setupList,
 * called after recommend is set, loads the data and registers one shared click listener, which
 * passes each tapped banner's link and title to listener. removeItemTouchListener detaches that
 * listener.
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
import app.model.StoreRecommend
import app.model.StoreRecommendBanner
import app.ui.binding.ScrollableListBinding
import elritix.io.component.widget.IconTextView

class ChannelsWithTitleItem @JvmOverloads constructor(context: Context) : FrameLayout(context, null, 0) {

  lateinit var recommend: StoreRecommend

  var listener: ((String, String) -> Unit)? = null

  private val categoryItemAdapter by lazy {
    TitleChannelCategoryAdapter()
  }

  /**
   * Lazy, so setupList and removeItemTouchListener always work on the same instance and removal
   * matches an earlier registration.
   */
  private val itemTouchListener by lazy {
    TitleChannelItemClickListener(this)
  }

  /**
   * Lazy, so inflation, adding the child and adding the decoration happen only once, on the first
   * call to setupList or removeItemTouchListener.
   */
  private val binding by lazy {
    val inflater = LayoutInflater.from(context)
    val view = inflater.inflate(R.layout.recommend_home_channels, this, false)
    addView(view)
    ScrollableListBinding.bind(view)
      .apply {
        list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter =
          categoryItemAdapter
        list.addItemDecoration(SpacingItemDecoration(SpacingItemDecoration.SpacingParams().apply {
          edgeLeft = 20
          edgeRight = 20
          spacingHorizontal = 12
          spacingVertical = 12
        }))
      }
  }

  /**
   * The listener is removed and added again on each call, so it stays registered just once even
   * after many binds.
   */
  fun setupList() {
    // remove first so the listener is never registered twice
    binding.list.removeOnItemTouchListener(itemTouchListener)
    binding.list.addOnItemTouchListener(
      itemTouchListener
    )
    // Reads recommend, which must be set first; the click listener indexes this same list.
    categoryItemAdapter.setNewData(recommend.banners)
  }

  fun removeItemTouchListener() {
    binding.list.removeOnItemTouchListener(itemTouchListener)
  }

  /**
   * Each row needs the title view on the with-title layout, which it casts to IconTextView before
   * setting the banner title.
   */
  class TitleChannelCategoryAdapter :
    BaseQuickAdapter<StoreRecommendBanner, BaseViewHolder>(R.layout.item_home_recommend_channel_with_title) {

    override fun convert(helper: BaseViewHolder, item: StoreRecommendBanner) {
      (helper.getView(R.id.channel_name) as IconTextView).text = item.title
      // The same placeholder covers both loading and failure.
      GlideApp.with(mContext).load(item.img).placeholder(R.drawable.ic_banner_placeholder)
        .error(R.drawable.ic_banner_placeholder).transition(DrawableTransitionOptions.withCrossFade())
        .into(helper.getView<ImageView>(R.id.channel_cover))
    }
  }
}
