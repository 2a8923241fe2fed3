/*
 * Process-wide map from book id to pager info, held by weak reference; getBook returns null when
 * the id is absent or its info was collected.
 */
package app.framework.common.ui.bookdetail

import app.model.BookDetailViewPagerInfo
import java.lang.ref.WeakReference

object BookDetailCache {
    val cache = mutableMapOf<String, WeakReference<BookDetailViewPagerInfo?>>()

    fun getBook(id: String): BookDetailViewPagerInfo? {
        val ref = cache[id]
        return ref?.get()
    }

    fun putBook(id: String, book: BookDetailViewPagerInfo?) {
        cache[id] = WeakReference(book)
    }
}
