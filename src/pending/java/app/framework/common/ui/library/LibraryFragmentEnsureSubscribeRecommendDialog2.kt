/*
 * Shows a LibraryRecommendDialog for the given recommendation through the fragment's child
 * fragment manager. It then resets the view model's recommend helper.
 */
package app.framework.common.ui.library

import app.framework.common.ui.library.dialog.LibraryRecommendDialog
import app.model.Recommend

class LibraryFragmentEnsureSubscribeRecommendDialog2(private val fragment: LibraryFragment) :
    Function1<Recommend, Unit> {
    override fun invoke(recommend: Recommend) {
        LibraryRecommendDialog(recommend).show(
            fragment.childFragmentManager,
            "LibraryRecommendDialog"
        )
        fragment.mViewModel.recommendHelper.reset()
    }
}
