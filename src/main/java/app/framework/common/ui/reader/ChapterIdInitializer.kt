/*
 * Returns the fragment's "chapter_id" argument on each call, or 0 when it is missing.
 */
package app.framework.common.ui.reader

internal class ChapterIdInitializer(val fragment: ReaderFragment) : () -> Int {
    override fun invoke() = fragment.arguments?.getInt("chapter_id") ?: 0
}
