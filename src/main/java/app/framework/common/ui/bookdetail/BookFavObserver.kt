/*
 * Keeps the add-to-library icon and the fragment's isLoaded flag in step with whether the book is
 * on the shelf.
 */
package app.framework.common.ui.bookdetail

import com.noveldawn.app.R

class BookFavObserver(private val fragment: BookDetailFragment) : (Boolean) -> Unit {
    override fun invoke(isLoaded: Boolean) {
        if (isLoaded) {
            fragment.mBinding.bookDetailAdd.setImageResource(R.drawable.ic_book_detail_in_library)
            // AddToLibraryAction reads this flag to pick add or remove.
            fragment.isLoaded = true
        } else {
            fragment.mBinding.bookDetailAdd.setImageResource(R.drawable.ic_book_detail_add_to_library)
            fragment.isLoaded = false
        }
    }
}
