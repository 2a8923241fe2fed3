/*
 * Opens the gift voting dialog for the fragment's book in its child fragment manager, with the
 * fragment registered to hear about sent gifts.
 */
package app.framework.common.ui.bookdetail

import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog

class GiftsPackVoteAction(private val fragment: BookDetailFragment) :
    ()->Unit {
    override fun invoke() {
        GiftsPackVoteFragmentDialog.newInstance(
            fragment.bookId.toInt(), "details",
            true, 2
        ).apply {
            setSendGiftListener(fragment)
            show(fragment.childFragmentManager, null)
        }
    }
}
