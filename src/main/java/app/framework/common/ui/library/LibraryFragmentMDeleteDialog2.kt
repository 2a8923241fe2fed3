/*
 * Factory that creates a new LibraryDeleteDialog on each invocation.
 */
package app.framework.common.ui.library

import app.framework.common.ui.library.dialog.LibraryDeleteDialog

object LibraryFragmentMDeleteDialog2 : Function0<LibraryDeleteDialog> {
    override fun invoke(): LibraryDeleteDialog {
        return LibraryDeleteDialog()
    }
}
