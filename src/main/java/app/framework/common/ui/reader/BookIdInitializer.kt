/*
 * Returns the fragment's "book_id" argument on each call, or 0 when it is missing.
 */
package app.framework.common.ui.reader

internal class BookIdInitializer(val fragment: ReaderFragment) : () -> Int {
    override fun invoke() = fragment.arguments?.getInt("book_id") ?: 0
}
