/*
 * Shows a report dialog flagged for chapter reports on the more dialog's parent fragment manager,
 * then closes the more dialog.
 */
package app.framework.common.ui.reader

import android.os.Bundle
import app.framework.common.ui.bookdetail.BookReportDialog

internal class ReportChapterAction(
  private val moreDialog: ReaderMoreDialog,
  private val owner: ReaderFragment
) : () -> Unit by {
  BookReportDialog().apply {
    arguments = Bundle().apply { putBoolean("is_report_chapter", true) }
    // The chosen report code goes to the view model as a chapter report.
    onReportCodeSelected = ReportChapterSelectHandler(owner)
  }.show(moreDialog.parentFragmentManager, null)
  with(owner) {
    dismissMoreDialog()
  }
}
