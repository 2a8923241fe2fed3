/*
 * Builds the tab strip over the discover pager: one title per channel in
 * fragment.featureAdapter.channels and a single line indicator. The count and the titles both read
 * that list, so it must hold the same channels as the pages. An index past its end fails in
 * getTitleView.
 */
package app.framework.common.ui.discover

import android.content.Context
import android.graphics.Color
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import app.framework.common.widgets.TextSizeTransitionPageTitleView
import com.noveldawn.app.R
import util.convertToInt
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import util.DensityUtil

class DiscoverTabAdapter(val fragment: DiscoverFragment) : CommonNavigatorAdapter() {
    override fun getCount(): Int = fragment.featureAdapter.channels.size

    override fun getIndicator(context: Context): IPagerIndicator =
        LinePagerIndicator(context).apply {
            // MODE_EXACTLY keeps the line at the fixed 32dp width set below instead of matching
            // the title width.
            mode = LinePagerIndicator.MODE_EXACTLY
            lineHeight = DensityUtil.dpToPx(8f)
            lineWidth = DensityUtil.dpToPx(32f)
            roundRadius = DensityUtil.dpToPx(2f)
            // Shifts the line by -4dp from its default vertical place.
            yOffset = DensityUtil.dpToPx(-4f)
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(4f)
            setColors(ContextCompat.getColor(context, R.color.colorHomeChannelIndicator))
        }

    override fun getTitleView(context: Context, i: Int): IPagerTitleView =
        TextSizeTransitionPageTitleView(context).apply {
            text = fragment.featureAdapter.channels[i].name
            // Both colours are white, so the selected tab stands out only by growing from text
            // size 16 to 20.
            normalColor = Color.parseColor("#FFFFFF")
            selectedColor = Color.parseColor("#FFFFFF")
            normalTextSize = 16f
            selectedTextSize = 20f
            setTextSize(16f)
            paint.isFakeBoldText = true
            setPadding(12.convertToInt(), 0, 12.convertToInt(), 0)
            // Each title gets its own listener holding its index i.
            setOnClickListener(DiscoverTabClickListener(fragment, i))
        }
}
