/*
 * Opens the chapter download screen for the current book, passing the book id as an Int, 0 and the
 * book name.
 */
package app.framework.common.ui.bookdetail

import app.framework.common.ui.download.ChapterDownloadActivity

class DownloadAction(
    private val fragment: BookDetailFragment
) : () -> Unit {
    override fun invoke() {
        ChapterDownloadActivity.start(
            fragment.requireContext(),
            fragment.bookId.toInt(),
            0,
            fragment.book?.name
        )
    }
}
