/*
 * Returns the fragment's add_library argument, or false when no arguments exist.
 */
package app.framework.common.ui.reader

class AddToLibraryProvider(private val fragment: ReaderFragment) : () -> Boolean {
    override fun invoke(): Boolean {
        return fragment.arguments?.getBoolean("add_library", false) ?: false
    }
}
