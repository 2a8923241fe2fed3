/*
 * When the comment dialog reports an update, re-runs the score search for the fragment's book; a
 * non-numeric bookId searches with 0.
 */
package app.framework.common.ui.bookdetail

class CommentDialogListener(private val fragment: BookDetailFragment) : BookDetailCallback {
    override fun onUpdate() {
        val companion = BookDetailFragment
        val scoreViewModel = fragment.mScoreViewModel
        val bookIdInt = fragment.bookId.toIntOrNull()
        scoreViewModel.searchScore(bookIdInt ?: 0)
    }
}
