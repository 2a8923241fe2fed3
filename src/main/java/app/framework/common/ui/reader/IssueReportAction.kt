/*
 * Callable that submits an issue report for a selected passage. It shows a success toast, saves
 * the report with the book, current chapter, issue flags and passage text through the issue view
 * model's repository, and on success hands the result to ReportChapterIssuesHandler.
 */
package app.framework.common.ui.reader

import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R

class IssueReportAction(private val fragment: ReaderFragment, private val selectionText: String, private val indexOfParagraph: Int) : (Int, String) -> Unit {
    override fun invoke(issues: Int, additionalIssues: String) {
        // The toast shows before the save runs, so it appears even if saving later fails.
        ToastUtils.show(fragment.requireContext(), fragment.getString(R.string.report_issue_success))
        val issueViewModel = fragment.readerIssueViewModel
        val bookId = fragment.bookId
        val chapterId = fragment.viewModel.currentChapter.id
        val paragraphText = selectionText
        val paragraphIndex = indexOfParagraph
        issueViewModel.repository.saveReadingRecord(bookId, chapterId, issues, additionalIssues, paragraphText)
            .doOnSuccess(ReportChapterIssuesHandler(issueViewModel, issues, paragraphIndex)::invoke)
            .subscribe().let {
                // The subscription is kept in the view model's disposables, not in this
                // short-lived callable.
                issueViewModel.disposables.add(it)
            }
    }
}
