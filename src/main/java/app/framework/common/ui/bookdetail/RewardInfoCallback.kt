/*
 * Hands the RewardTopThree result straight to the controller through setTopFans, with no filtering
 * or state kept here.
 */
package app.framework.common.ui.bookdetail

import app.model.RewardTopThree

class RewardInfoCallback(private val fragment: BookDetailFragment) : Function1<RewardTopThree, Unit> {
    override fun invoke(rewardTopThree: RewardTopThree) {
        // Set top fans to epoxy controller
        fragment.controller.setTopFans(rewardTopThree)
    }
}
