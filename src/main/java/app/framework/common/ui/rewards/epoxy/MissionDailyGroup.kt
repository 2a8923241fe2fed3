/*
 * A titled, vertical list of nested Epoxy models. `setModels` only stores the list. `refresh`, run
 * by `afterPropsSet`, writes the title and passes the stored models to a private EpoxyController,
 * which rebuilds the RecyclerView.
 */
package app.framework.common.ui.rewards.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.noveldawn.app.R
import databinding.MissionDailyGroupBinding
import app.model.BenefitItem

class MissionDailyGroup(context: Context) : FrameLayout(context, null, 0) {

    private val binding: MissionDailyGroupBinding by lazy {
        LayoutInflater.from(context).inflate(R.layout.item_mission_daily_group_layout, this, false).run {
            addView(this)
            MissionDailyGroupBinding.bind(this)
        }
    }
    private var models: List<EpoxyModel<*>> = emptyList()
    /**
     * The controller keeps its own reference, set before `requestModelBuild`, so the build it
     * starts adds the newest list.
     */
    private val controller = object : EpoxyController() {
        private var currentModels: List<EpoxyModel<*>>? = null

        fun setModels(models: List<EpoxyModel<*>>) {
            this.currentModels = models
            requestModelBuild()
        }

        override fun buildModels() {
            add(currentModels!!)
        }
    }

    /**
     * Must be set before `refresh`, or reading it throws.
     */
    lateinit var title: String

    var dailyListener: ((daily: BenefitItem) -> Unit)? = null

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.setController(controller)
    }

    /**
     * Nothing on screen changes until `refresh` runs.
     */
    fun setModels(models: List<EpoxyModel<*>>) {
        this.models = models
    }

    fun refresh() {
        binding.titleText.text = title
        controller.setModels(models)
    }

    /** Runs after the model has set every property. */
    fun afterPropsSet() = refresh()
}
