/*
 * Click events the rewards screen forwards: opening the rules and tapping a sign item.
 */
package app.framework.common.ui.rewards

import app.model.WelfareSignItem

interface RewardsCallback {
    fun onRulesClick()

    fun onSignItemClick(signItem: WelfareSignItem)
}
