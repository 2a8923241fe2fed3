/*
 * When the reader dialog is cancelled, the reader closes unless the fragment wants exit
 * confirmation; then the host BaseActivity dismisses its action dialog as if from back press and
 * loading is cleared.
 */
package app.framework.common.ui.reader

import android.content.DialogInterface
import app.framework.common.BaseActivity
import app.framework.common.BaseActivity.Companion.tryDismissActionDialog

class ReaderCancelListener(val fragment: ReaderFragment) :
    DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        if (!fragment.shouldConfirmExit()) {
            fragment.finishReader()
        } else {
            (fragment.requireActivity() as BaseActivity).apply {
                tryDismissActionDialog(isFromBackPress = true)
                fragment.setLoading(false)
            }
        }
    }
}
