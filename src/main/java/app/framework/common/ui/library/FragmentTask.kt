/*
 * Runnable that shows one of two onboarding overlays on the library screen, picked by kind. Kind 0
 * shows the long-click guide unless the fragment is detached. Any other kind looks for a cover
 * view in the first adapter row and, if it finds one, opens a HighlightImpl overlay on it through
 * DragGuideTargetProvider, with DragGuideDismissAction as the dismiss listener.
 */
package app.framework.common.ui.library

import android.view.View
import com.noveldawn.app.R
import group.deny.highlight.HighlightImpl

class FragmentTask(private val fragment: LibraryFragment, private val kind: Int) :
        Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                if (!fragment.isDetached) {
                    fragment.showLongClickGuide()
                }
            }
            else -> {
                // The drag overlay needs a visible, attached fragment, because requireActivity
                // below throws once the fragment has lost its host.
                if (!fragment.isVisible || fragment.isDetached) {
                    return
                }
                val bookRoot =
                        fragment.selectAdapter.getViewByPosition(0, R.id.library_book_root)
                var cover = fragment.selectAdapter.getViewByPosition(0, R.id.item_shelf_cover_wrap)
                // A folder row uses a different cover view, so the folder cover is used when there
                // is no book cover or the book root exists but is hidden.
                if (cover == null || (bookRoot != null && bookRoot.visibility != View.VISIBLE)) {
                    cover =
                            fragment.selectAdapter.getViewByPosition(0, R.id.item_shelf_cover_wrap_folder)
                }
                if (cover != null) {
                    // Completing the subject ends its stream, so later onNext calls on
                    // longClickGuideFlagSubject emit nothing more.
                    fragment.isLoadingDone = true
                    fragment.mViewModel.longClickGuideFlagSubject.onComplete()
                    val impl = HighlightImpl(fragment.requireActivity())
                    impl.addHighlight(
                            DragGuideTargetProvider(cover = cover)
                    )
                    impl.setOnDismissListener(DragGuideDismissAction(fragment))
                    impl.show()
                }
            }
        }
    }
}
