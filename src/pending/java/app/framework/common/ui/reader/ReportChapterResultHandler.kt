package app.framework.common.ui.reader

import com.google.android.play.core.assetpacks.v0_2
import app.model.ComplaintChapter
import resource.Resource

internal class ReportChapterResultHandler(
  private val owner: ReaderFragment
) : (Resource<ComplaintChapter>) -> Unit by {
  /**
   * Runs for every resource state; desc is null whenever data is absent.
   */
  v0_2.e(owner.requireContext(), it.data?.desc)
}
