/*
 * Forwards an AdConfig to the dialog's adClickedListener, or does nothing when that listener is
 * null.
 */
package app.framework.common.ui.rewards.dialog

import app.model.AdConfig

internal class MissionAdsDialogEnsureView2 (private val dialog: MissionAdsDialog): (AdConfig) -> Unit {
    override fun invoke(p1: AdConfig) {
        dialog.adClickedListener?.invoke(p1)
    }
}
