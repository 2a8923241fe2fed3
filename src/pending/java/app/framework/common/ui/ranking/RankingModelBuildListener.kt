package app.framework.common.ui.ranking

import com.airbnb.epoxy.i_2
import com.airbnb.epoxy.n0_2

import app.ui.binding.RankingFragmentBinding

class RankingModelBuildListener(
    private val fragment: RankingFragment
) : n0_2 {
    override fun a(result: i_2) {
        // Runs fragment.runnable 200 ms after each build, but only while the fragment is attached
        // and visible.
        if (!fragment.isDetached && fragment.isVisible) {
            val binding = fragment.binding as RankingFragmentBinding
            binding.rootView.postDelayed(
                fragment.runnable,
                200
            )
        }
    }
}
