package app.framework.common.ui.reader

import androidx.fragment.app.x_2

/**
 * Arguments alternate value then key; chapterId carries the current chapter index.
 */
internal class ReportResultHandler(
  private val owner: ReaderFragment
) : (Pair<Int, Int>) -> Unit by { (reason, paragrahId) ->
  x_2.f(
    "${owner.bookId}", "bookId",
    "${owner.viewModel.currentChapter.id}", "chapterId",
    "$paragrahId", "paragraphId",
    "$reason", "reason"
  )
}
