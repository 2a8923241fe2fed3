/*
 * Intercepts back presses on the main screen: two action-dialog checks may consume the press
 * first, and otherwise an exit confirmation is shown whose listener can finish the activity.
 */
package app.framework.common.ui.main

import androidx.activity.OnBackPressedCallback
import app.framework.common.BaseActivity.Companion.tryDismissActionDialog

import dialog.ExitDialogFragment

class BackPressExitCallback(private val activity: MainActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Ask before leaving only when no other dialog took the back press
        if (!activity.tryDismissActionDialog()
            && !activity.tryDismissActionDialog(bindEmail = true)) {
            val exitDialogFragment = ExitDialogFragment()
            exitDialogFragment.listener = ExitDialogListener(activity)
            exitDialogFragment.show(activity.supportFragmentManager, "ExitDialog")
        }

    }

    /**
     * Only a confirmed answer finishes the activity; a false answer leaves the main screen
     * running.
     */
    private class ExitDialogListener(private val activity: MainActivity) : ExitDialogFragment.ExitCallback {
        override fun onConfirmed(confirmed: Boolean) {
            if (confirmed) {
                activity.finish()
            }
        }
    }
}
