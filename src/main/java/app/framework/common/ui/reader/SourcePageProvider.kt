/*
 * Returns the source_page argument, or "other" when the bundle or key is missing.
 */
package app.framework.common.ui.reader

class SourcePageProvider(private val fragment: ReaderFragment) : () -> String {
    override fun invoke(): String {
        return fragment.arguments?.getString("source_page") ?: "other"
    }
}
