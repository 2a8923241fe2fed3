package app.framework.common.ui.reader

import app.framework.common.injection.RepositoryProvider
import io.reactivex.Single

/**
 * One issue reported from IssueReportDialog: the id it concerns (0 for none), the chosen type, the
 * original text, the edited selection (empty when unchanged) and the user's note.
 */
data class Issue(
    val id: Int,
    val type: Int,
    val text: String,
    val selection: CharSequence,
    val content: CharSequence?,
)

/** The answer to a submitted issue; a failed request arrives as an error instead. */
data class IssueResult(val isSuccess: Boolean, val msg: String)

/** Sends IssueReportDialog's issues as chapter error reports through the issue-report repository. */
object IssueRepository {
    fun submitIssue(issue: Issue): Single<IssueResult> =
        RepositoryProvider.getIssueReportRepository().saveReadingRecord(
            0,
            issue.id,
            issue.type,
            issue.content?.toString().orEmpty(),
            issue.selection.ifEmpty { issue.text }.toString(),
        ).map { IssueResult(true, it.desc) }
}
