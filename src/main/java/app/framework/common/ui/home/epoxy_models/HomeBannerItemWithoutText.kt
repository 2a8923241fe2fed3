package app.framework.common.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.framework.common.ui.gift.giftwall.ClickDispatcher
import app.model.StoreRecommendBanner
import app.ui.binding.HomeBannerBinding
import com.noveldawn.app.R
import elritix.io.component.widget.BannerView

/**
 * The home page's turning banner without captions. A tap reports the banner's position and the
 * banner; the banner on show is reported visible or hidden as the row enters or leaves the screen.
 */
class HomeBannerItemWithoutText(context: Context) : FrameLayout(context) {
    private val binding: HomeBannerBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.home_banner, this, false)
        addView(view)
        HomeBannerBinding.bind(view)
    }

    @JvmField
    var realPosition = 0

    @JvmField
    var banners: List<StoreRecommendBanner> = emptyList()

    var listener: ((Int, StoreRecommendBanner) -> Unit)? = null
    /** [listener] under the name the banner dispatcher reads. */
    val bannerClickListener get() = listener
    /** Added to a tapped banner's index before the listener is told. */
    var positionOffset = 0
    var visibleChangeListener: ((StoreRecommendBanner, Int, Boolean) -> Unit)? = null

    fun afterPropsSet() {
        binding.bannerView.setPlaceholderDrawable(R.drawable.ic_banner_placeholder, R.drawable.ic_banner_placeholder)
        binding.bannerView.setData(banners.map { Entry(it) })
        binding.bannerView.setOnBannerClickListener(ClickDispatcher(this, 1))
        binding.bannerView.setOnIndicatorPositionChangedListener { realPosition = it }
    }

    fun visibilityChanged() {}

    /** Epoxy's partial-impression states: 5 on screen, 6 off screen. */
    fun visibilityStateChanged(state: Int) {
        val banner = banners.getOrNull(realPosition) ?: return
        when (state) {
            5 -> visibleChangeListener?.invoke(banner, realPosition, true)
            6 -> visibleChangeListener?.invoke(banner, realPosition, false)
        }
    }

    private class Entry(private val banner: StoreRecommendBanner) : BannerView.BannerItem {
        override fun getImageUrl(): String = banner.img

        override fun getItem(): Any = banner
    }

    companion object {
        /** Read by the decompiled Java listener (AppCallbacks). */
        const val DEFAULT_INDEX = 0
    }
}
