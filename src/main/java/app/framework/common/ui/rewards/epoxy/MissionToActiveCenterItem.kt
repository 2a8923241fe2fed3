/*
 * A row that binds no data; `bindToActiveCenter`, run by `afterPropsSet`, makes the whole layout
 * root send its taps to `toActiveCenterListener`.
 */
package app.framework.common.ui.rewards.epoxy

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.noveldawn.app.R
import app.ui.binding.LinearRootBinding

class MissionToActiveCenterItem(context: Context) : FrameLayout(context, null, 0) {

    private val binding: LinearRootBinding by lazy {
        LayoutInflater.from(context).inflate(R.layout.item_mission_to_active_center_layout, this, false).run {
            addView(this)
            LinearRootBinding.bind(this)
        }
    }

    var toActiveCenterListener: (() -> Unit)? = null

    @SuppressLint("SetTextI18n")
    fun bindToActiveCenter() {
        // The lambda reads the listener when tapped, so one assigned or replaced after binding is
        // still the one called; if it is null, a tap does nothing.
        binding.root.setOnClickListener { toActiveCenterListener?.invoke() }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** Runs after the model has set every property. */
    fun afterPropsSet() = bindToActiveCenter()
}
