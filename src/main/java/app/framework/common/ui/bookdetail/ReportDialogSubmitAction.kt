/*
 * Submits the given reason as a chapter-issue report for the fragment's book, converting the book
 * id to Int.
 */
package app.framework.common.ui.bookdetail

class ReportDialogSubmitAction(private val fragment: BookDetailFragment) :
    (String) -> Unit {
    override fun invoke(ref: String) {
        val bookId=fragment.bookId.toInt()
        fragment.mReportBookViewModel
            .reportChapterIssues(bookId,ref)
    }
}
