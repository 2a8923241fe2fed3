/*
 * Returns the fragment-scoped BookReaderViewModel, built with the book and chapter ids only on
 * first request; later calls return that instance even if the ids changed.
 */
package app.framework.common.ui.reader

import androidx.lifecycle.ViewModelProvider

class ViewModelInitializer(private val fragment: ReaderFragment) : () -> BookReaderViewModel {
    override fun invoke(): BookReaderViewModel {
        val viewModelFactory = BookReaderViewModel.ViewModelFactory(fragment.bookId, fragment.chapterId)
        return ViewModelProvider(fragment, viewModelFactory).get(BookReaderViewModel::class.java)
    }
}
