/*
 * Reacts to an add-to-library attempt. True switches the add button to its in-library icon, sets
 * the fragment's isLoaded flag and toasts success; false only toasts that the library is full.
 */
package app.framework.common.ui.bookdetail

import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R

class LibraryFullCallback(private val fragment: BookDetailFragment) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        if (result) {
            val companion = BookDetailFragment
            // binding!! throws if the fragment's view binding has already been cleared.
            val binding = fragment.binding!!
            
            // Update button to in-library state
            binding.bookDetailAdd.setImageResource(R.drawable.ic_book_detail_in_library)
            fragment.isLoaded = true
            
            // Show success message
            ToastUtils.show(
                fragment.context,
                fragment.getString(R.string.added_to_library)
            )
        } else {
            // Show full message
            ToastUtils.show(
                fragment.requireContext(),
                fragment.getString(R.string.library_book_full)
            )
        }
    }
}
