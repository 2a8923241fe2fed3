/*
 * Toasts the description from a chapter report result without checking the resource's state.
 */
package app.framework.common.ui.reader

import com.google.android.play.core.assetpacks.ToastUtils
import app.model.ComplaintChapter
import resource.Resource

internal class ReportChapterResultHandler(
  private val owner: ReaderFragment
) : (Resource<ComplaintChapter>) -> Unit by {
  ToastUtils.show(owner.requireContext(), it.data?.desc)
}
