/*
 * Reports the view model's current chapter under the selected complaint type.
 */
package app.framework.common.ui.reader

internal class ReportChapterSelectHandler(
  private val owner: ReaderFragment
) : (Int) -> Unit by { complaintType ->
  with(owner) {
    viewModel.reportChapter(complaintType, viewModel.currentChapter.id)
  }
}
