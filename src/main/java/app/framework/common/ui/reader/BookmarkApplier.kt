/*
 * Replaces the current chapter's bookmark positions with the given list, then refreshes the page
 * view.
 */
package app.framework.common.ui.reader

internal class BookmarkApplier(
    private val fragment: ReaderFragment
) : (List<Int>) -> Unit {
    override fun invoke(positions: List<Int>) {
        val view = fragment.mBinding.readerPageView

        // Without a current chapter nothing is stored, but the refresh below still runs.
        view.currentChapter?.bookmarkPositions?.apply {
            clear()
            addAll(positions)
        }

        view.onConfigChanged(false, false, false)
    }
}
