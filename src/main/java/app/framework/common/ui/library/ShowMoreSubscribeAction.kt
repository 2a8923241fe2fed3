/*
 * Invoked as a function, it opens the subscription record screen. The launch runs only inside the
 * fragment's requireLoginThenRun block, using the dialog's context.
 */
package app.framework.common.ui.library

import app.framework.common.ui.library.dialog.LibraryMoreDialog
import app.framework.common.ui.subscribe.record.SubscribeRecordActivity

internal class ShowMoreSubscribeAction(
    private val fragment: LibraryFragment,
    private val dialog: LibraryMoreDialog
) : () -> Unit {
    override fun invoke() {
        fragment.requireLoginThenRun {
            SubscribeRecordActivity.Launcher.start(dialog.requireContext())
        }
    }
}
