/*
 * Stores the flag on touchHelperAttached. When the flag is true and no refresh is pending, it
 * shows the migration-full toast and marks a refresh pending, so later true values do not toast
 * again.
 */
package app.framework.common.ui.library

import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R

class LibraryFragmentEnsureSubscribeWarning1(private val fragment: LibraryFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if (!fragment.pendingRefresh) {
            if (it) {
                ToastUtils.show(
                    fragment.requireContext(),
                    fragment.getString(R.string.library_book_migration_full)
                )
                fragment.pendingRefresh = true
            }
        }
        fragment.touchHelperAttached = it
    }
}
