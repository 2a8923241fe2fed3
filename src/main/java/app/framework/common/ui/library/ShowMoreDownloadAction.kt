/*
 * Invoked as a function, it opens ChapterDownloadManageActivity from the dialog's context, which
 * requireContext needs to be attached.
 */
package app.framework.common.ui.library

import app.framework.common.ui.download.manage.ChapterDownloadManageActivity
import app.framework.common.ui.library.dialog.LibraryMoreDialog

internal class ShowMoreDownloadAction(private val dialog: LibraryMoreDialog) : () -> Unit {
    override fun invoke() {
        ChapterDownloadManageActivity.start(dialog.requireContext(), 0)
    }
}
