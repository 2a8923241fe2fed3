/*
 * Fills the adapter's empty view with a recommendation row. It sets the row title to the
 * recommendation name. It then sets up the embedded Epoxy list as a horizontal, snapping list
 * whose impressions are tracked, and stores that list on the fragment as epoxyList.
 */
package app.framework.common.ui.library

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.noveldawn.app.R
import app.model.Recommend
import androidx.recyclerview.widget.LinearSnapHelper

class LibraryFragmentEnsureSubscribeRecommendList2(private val fragment: LibraryFragment) :
    Function1<Recommend, Unit> {
    override fun invoke(recommend: Recommend) {
        // Nothing changes when the adapter has no empty view; if the Epoxy list is not found in
        // it, epoxyList becomes null.
        fragment.mAdapter.emptyView?.run {
            findViewById<TextView>(R.id.state_empty_recommend_title)!!.text =
                recommend.name
            fragment.epoxyList =
                findViewById<EpoxyRecyclerView>(R.id.state_empty_recommend)?.also {
                    it.layoutManager =
                        LinearLayoutManager(
                            fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false
                        )
                    // An item counts as an impression once 75 percent of it is visible.
                    fragment.epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
                    fragment.epoxyVisibilityTracker.attach(it)
                    it.setRemoveAdapterWhenDetachedFromWindow(true)
                    // A delay of zero removes the adapter as soon as the list is detached from the
                    // window.
                    it.setDelayMsWhenRemovingAdapterOnDetach(0)
                    // A later list replaces the snap helper an earlier one attached.
                    it.onFlingListener = null
                    LinearSnapHelper().attachToRecyclerView(it)
                    it.withModels(RecommendModelsBuilder(recommend, fragment))
                }
        }
    }
}
