/*
 * Shows a home-section header built from a StoreRecommend: its name, an optional subtitle, and
 * either a countdown or a "more" link that reports the recommend's action through listener. The
 * owner assigns recommend, and optionally listener, before calling updateViews. That call inflates
 * the layout on first use and resets every child's visibility from the current data, so it can run
 * again on a reused view.
 */
package app.framework.common.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.model.StoreRecommend
import app.ui.binding.StoreItemTimerBinding
import com.noveldawn.app.R
import java.util.Objects

class TitleItem(context: Context) : FrameLayout(context) {
    /**
     * Inflated on first access with attachToRoot false, so addView is what places the layout
     * inside this frame.
     */
    private val binding: StoreItemTimerBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_home_recommend_title_new, this, false)
        addView(view)
        StoreItemTimerBinding.bind(view)
    }
    lateinit var recommend: StoreRecommend
    @JvmField
    var listener: ((action: String) -> Unit)? = null

    fun updateViews() {
        binding.hint.isVisible = recommend.subtitle.isNotEmpty()
        binding.name.text = recommend.name
        binding.hint.text = recommend.subtitle
        // A positive limitTime takes priority: the styled countdown replaces the more link.
        if (recommend.limitTime > 0) {
            binding.storeItemTitleMoreView.isVisible = false
            binding.storeItemTitleDiscountChronometer.isVisible = true
            binding.storeItemTitleDiscountChronometer.setElapseTime(recommend.limitTime)
            binding.storeItemTitleDiscountChronometer.timePattern = resources.getString(R.string.main_time_pattern)
            binding.storeItemTitleDiscountChronometer.styled = true
            binding.storeItemTitleDiscountChronometer.start()
        } else {
            binding.storeItemTitleMoreView.isVisible = recommend.actionName.length > 0 && recommend.action.length > 0
            binding.more.text = recommend.actionName
            binding.storeItemTitleDiscountChronometer.isVisible = false
        }
        // Without a running countdown, fall back to the discount countdown
        if (!binding.storeItemTitleDiscountChronometer.isVisible && recommend.discountTime > 0) {
            // Reached only when limitTime is zero or less; e.g. limitTime 0 and discountTime 5
            // starts the countdown from 5 with the limit-time pattern and leaves styled as it
            // already was.
            binding.storeItemTitleDiscountChronometer.isVisible = recommend.discountTime > 0
            binding.storeItemTitleDiscountChronometer.setElapseTime(recommend.discountTime)
            binding.storeItemTitleDiscountChronometer.timePattern = resources.getString(R.string.main_limittime_pattern)
            binding.storeItemTitleDiscountChronometer.start()
        }
        binding.storeItemTitleMoreView.setOnClickListener {
            listener?.invoke(recommend.action)
        }
    }

    companion object {
        /** Read by the dispatchers before they run; it holds nothing. */
        const val VERSION_CODE = 0
    }
}
