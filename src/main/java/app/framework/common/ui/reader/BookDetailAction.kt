/*
 * Opens the book detail screen for the fragment's book, tagged as coming from the reader, then
 * closes the more dialog.
 */
package app.framework.common.ui.reader

import app.framework.common.ui.bookdetail.BookDetailActivity

internal class BookDetailAction(
  private val moreDialog: ReaderMoreDialog,
  private val owner: ReaderFragment
) : () -> Unit by {
  moreDialog.requireContext().run {
    BookDetailActivity.start(this, "${owner.bookId}", from = "reader")
  }
  with(owner) {
    dismissMoreDialog()
  }
}
