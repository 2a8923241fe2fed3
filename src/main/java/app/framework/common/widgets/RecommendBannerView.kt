package app.framework.common.widgets

import android.content.Context
import android.util.AttributeSet
import elritix.io.component.widget.BannerView

/**
 * The home recommendation banner: a BannerView, so HomeBannerBinding's BannerView lookup of the
 * same layout finds it as well.
 */
class RecommendBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BannerView(context, attrs)
