/*
 * A row that shows the task name from `daily` with a point-store entry. `bindPointStore`, run by
 * `afterPropsSet`, sets the name and sends taps on `missionPointStore` to `pointStoreListener`,
 * which receives no argument. `daily` must be set before then.
 */
package app.framework.common.ui.rewards.epoxy

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.noveldawn.app.R
import app.ui.binding.MissionDailyBinding2
import app.model.BenefitItem

class MissionPointStoreItem(context: Context) : FrameLayout(context, null, 0) {

    private val binding: MissionDailyBinding2 by lazy {
        LayoutInflater.from(context).inflate(R.layout.item_mission_point_layout, this, false).run {
            addView(this)
            MissionDailyBinding2.bind(this)
        }
    }

    lateinit var daily: BenefitItem

    var pointStoreListener: (() -> Unit)? = null

    @SuppressLint("SetTextI18n")
    fun bindPointStore() {
        binding.missionDailyName.text = daily.taskName
        // The listener property is read at tap time, so a listener assigned after binding still
        // fires.
        binding.missionPointStore.setOnClickListener { pointStoreListener?.invoke() }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** Runs after the model has set every property. */
    fun afterPropsSet() = bindPointStore()
}
