/*
 * Opens the comment dialog for the current book, attaches a listener that refreshes the score
 * after updates, and logs a new-comment event to two trackers.
 */
package app.framework.common.ui.bookdetail

import androidx.core.os.bundleOf
import group.deny.app.analytics.BookEventTracker

class OpenCommentDialogAction(private val fragment: BookDetailFragment) : Function0<Unit> {
    override fun invoke() {
        // toInt throws on a non-numeric bookId, unlike CommentDialogListener, which falls back to
        // 0.
        val dialog = CommentDialogFragment.FACTORY.newInstance(fragment.bookId.toInt())

        val parent = fragment
        dialog.apply {
            listener = CommentDialogListener(fragment)
            show(parent.childFragmentManager, "CommentDialogFragment")
        }

        val bundle = bundleOf("position" to "detail")
        BookEventTracker.mFbLogger.logEvent("comment_new", bundle)
        BookEventTracker.mAnalytics.commentNew()
    }
}
