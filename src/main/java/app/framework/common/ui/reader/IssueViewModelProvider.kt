/*
 * Gets the fragment-scoped BookReaderViewModel, which its factory builds from the fragment's book
 * and chapter ids. Later calls reuse the cached instance.
 */
package app.framework.common.ui.reader

import androidx.lifecycle.ViewModelProvider

class IssueViewModelProvider(private val fragment: ReaderFragment) : () -> BookReaderViewModel {

    override fun invoke(): BookReaderViewModel {
        val viewModel = ViewModelProvider(
            fragment, BookReaderViewModel.ViewModelFactory(fragment.bookId, fragment.chapterId)
        ).get(BookReaderViewModel::class.java)
        return viewModel
    }
}
