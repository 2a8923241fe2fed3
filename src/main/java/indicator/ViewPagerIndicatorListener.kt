/*
 * Bridges ViewPager2 page-change callbacks to a MagicIndicator. Each of the three overrides passes
 * its arguments unchanged to the indicator method of the same name.
 */
package indicator

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/** Moves the tab indicator along with the pager's pages. */
class ViewPagerIndicatorListener(private val indicator: MagicIndicator) : ViewPager2.OnPageChangeCallback() {
    /**
     * This runs throughout a drag or settle, so the indicator can follow partial offsets between
     * tabs.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        indicator.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        indicator.onPageScrollStateChanged(state)
    }
}
