/*
 * Notice callback that ignores the notice and pushes its fixed feed type and paragraph index to
 * readingPosition.
 */
package app.framework.common.ui.reader

import app.model.Notice

internal class ReportChapterIssuesHandler(
  private val viewModel: ReaderViewModel,
  private val feedType: Int,
  private val indexOfParagraph: Int
) : (Notice) -> Unit {
  override operator fun invoke(notice: Notice) {
    viewModel.readingPosition.onNext(Pair(feedType, indexOfParagraph))
  }
}
