/*
 * Opens the chapter download screen for the fragment's book, reading its id and name at call time.
 */
package app.framework.common.ui.bookdetail.index

import app.framework.common.ui.download.ChapterDownloadActivity

class ChapterDownloadAction(private val mThis: BookIndexFragment) : () -> Unit {
  override fun invoke() {
    ChapterDownloadActivity.start(
      mThis.requireContext(),
      mThis.bookId.toInt(), 0, mThis.book?.name,
    )
  }
}
