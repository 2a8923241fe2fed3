/*
 * Forwards each Int-and-map pair unchanged to the fragment's applyParagraphComments, which does
 * all the work.
 */
package app.framework.common.ui.reader

internal class ParagraphCommentsObserver(
    private val fragment: ReaderFragment
) : (Pair<Int, Map<String, Int>>) -> Unit {
    override fun invoke(result: Pair<Int, Map<String, Int>>) {
        fragment.applyParagraphComments(result)
    }
}
