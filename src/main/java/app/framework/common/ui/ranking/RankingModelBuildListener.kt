/*
 * After each Epoxy model build, posts the fragment's runnable on the binding's root view with a
 * 200 ms delay, but only while the fragment is attached and visible.
 */
package app.framework.common.ui.ranking

import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.OnModelBuildFinishedListener

import app.ui.binding.RankingFragmentBinding

class RankingModelBuildListener(
    private val fragment: RankingFragment
) : OnModelBuildFinishedListener {
    override fun onModelBuildFinished(result: DiffResult) {
        if (!fragment.isDetached && fragment.isVisible) {
            val binding = fragment.binding as RankingFragmentBinding
            binding.rootView.postDelayed(
                fragment.runnable,
                200
            )
        }
    }
}
