package app.framework.common.ui.reader

import app.framework.common.ui.payment.premium.BookShelfMapper
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R

/**
 * The selected text and paragraph index are fixed when the action is created, not when the issue
 * is submitted.
 */
class IssueReportAction(private val fragment: ReaderFragment, private val selectionText: String, private val indexOfParagraph: Int) : (Int, String) -> Unit {
    override fun invoke(issues: Int, additionalIssues: String) {
        ToastUtils.show(fragment.requireContext(), fragment.getString(R.string.report_issue_success))
        // reportViewModel must hold an IssueViewModel, or this cast throws.
        val issueViewModel = fragment.reportViewModel.value as IssueViewModel
        val bookId = fragment.bookId
        // The chapter is read at submit time.
        val chapterId = fragment.viewModel.getCurrentChapter().id
        val paragraphText = selectionText
        val paragraphIndex = indexOfParagraph
        issueViewModel.repository.reportChapterIssue(bookId, chapterId, issues, additionalIssues, paragraphText)
            .g(BookShelfMapper(ReportChapterIssuesObserver(issueViewModel, issues, paragraphIndex), 5))
            .r().let {
                issueViewModel.disposables.b(it)
            }
    }
}
