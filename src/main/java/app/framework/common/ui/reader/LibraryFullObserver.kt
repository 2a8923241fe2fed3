/*
 * Reacts to the library-full flag: true hides the add-to-library button and false shows it. Each
 * case also shows a toast.
 */
package app.framework.common.ui.reader

import android.view.View
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R

internal class LibraryFullObserver(
    private val fragment: ReaderFragment
) : (Boolean) -> Unit {
    override fun invoke(full: Boolean) {
        fragment.mBinding.readerAddToLibrary.visibility = if (full) {
            View.GONE
        } else {
            View.VISIBLE
        }
        if (full) {
            ToastUtils.show(
                fragment.context,
                fragment.getString(R.string.added_to_library)
            )
        } else {
            ToastUtils.show(
                fragment.requireContext(),
                fragment.getString(R.string.library_book_full)
            )
        }
    }
}
