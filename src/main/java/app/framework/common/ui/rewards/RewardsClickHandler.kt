/*
 * Turns rewards-screen clicks into actions on the owning fragment. A sign item tap either starts a
 * check-in through the fragment's view model or opens login, and a rules tap shows a rules dialog.
 */
package app.framework.common.ui.rewards

import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.dialog.NormalRulesDialog
import app.framework.common.ui.login.LoginActivity
import com.noveldawn.app.R
import app.model.WelfareSignItem

class RewardsClickHandler(private val fragment: RewardsFragment) :
        RewardsCallback {
    override fun onSignItemClick(signItem: WelfareSignItem) {
        // A positive store state lets the check-in go ahead with a progress dialog; zero or below
        // sends the user to login instead.
        if (RepositoryProvider.getStoreState() > 0) {
            fragment.mDialog.message = fragment.getString(R.string.mission_checking_in)
            fragment.mDialog.show()
            // The value 1 is not read; the view model's check-in pipeline calls loadLevel(null)
            // for any emission.
            fragment.mViewModel.checkInSubject.onNext(1)
        } else {
            LoginActivity.createIntent(fragment.requireContext()).apply {
                putExtra(
                        "source_page",
                        "lottery"
                )
                // The login result comes back to the fragment under request code 111.
                fragment.startActivityForResult(this, 111)
            }
        }
    }

    override fun onRulesClick() {
        NormalRulesDialog.newInstance(null, null)
                .show(fragment.parentFragmentManager, null)
    }
}
