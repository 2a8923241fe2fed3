/*
 * Returns the source_position argument, or null when the bundle or key is missing.
 */
package app.framework.common.ui.reader

class SourcePositionProvider(private val fragment: ReaderFragment) : () -> String? {
    override fun invoke(): String? {
        return fragment.arguments?.getString("source_position")
    }
}
