package app.framework.common.ui.bookdetail

import com.noveldawn.app.R

class BookFavObserver(private val fragment: BookDetailFragment) : (Boolean) -> Unit {
    override fun invoke(isLoaded: Boolean) {
        // The icon and isLoaded change together. AddToLibraryAction reads isLoaded to choose
        // between add and remove.
        if (isLoaded) {
            fragment.binding.addButton.setImageResource(R.drawable.ic_book_detail_in_library)
            fragment.isLoaded = true
        } else {
            fragment.binding.addButton.setImageResource(R.drawable.ic_book_detail_add_to_library)
            fragment.isLoaded = false
        }
    }
}
