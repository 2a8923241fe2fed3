/*
 * Does the same reporting as ReportDialogSubmitAction: it sends the reason as a chapter-issue
 * report for the fragment's book.
 */
package app.framework.common.ui.bookdetail

class ReportSelectAction(private val fragment: BookDetailFragment) :
    (String) -> Unit {
    override fun invoke(ref: String) {

        val bookId = fragment.bookId.toInt()
        fragment.mReportBookViewModel.reportChapterIssues(bookId, ref)
    }

}
