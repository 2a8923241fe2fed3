/*
 * Marks a voted comment in the fragment's list and pushes the full list back to the controller.
 */
package app.framework.common.ui.bookdetail

import app.comment.Comment

class VoteProofreadObserver(
    private val fragment: BookDetailFragment,
) : (Pair<Int, Comment>) -> Unit {
    override fun invoke(pair: Pair<Int, Comment>) {
        val (position, comment) = pair
        // position must index into totalComments, and the entry becomes a copy of the comment with
        // voted set to true.
        fragment.totalComments[position] = comment.copy(voted = true)
        fragment.controller.setComments(fragment.totalComments, fragment.totalComments.size)
    }
}
