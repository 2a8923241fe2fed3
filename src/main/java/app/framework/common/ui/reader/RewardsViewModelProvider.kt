/*
 * Gets RewardsViewModel scoped to the host activity, not the fragment, so other components of that
 * activity share one instance.
 */
package app.framework.common.ui.reader

import androidx.lifecycle.ViewModelProvider

class RewardsViewModelProvider(private val fragment: ReaderFragment) :
    () -> RewardsViewModel {

    override fun invoke(): RewardsViewModel {

        return ViewModelProvider(
            this.fragment.requireActivity(), RewardsViewModel.ViewModelFactory()
        ).get(RewardsViewModel::class.java)
    }
}
