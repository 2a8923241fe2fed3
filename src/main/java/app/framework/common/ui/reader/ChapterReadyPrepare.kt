/*
 * Prepares the requested chapter's words against the fragment's current page layout, without
 * touching the page view.
 */
package app.framework.common.ui.reader

import group.deny.app.reader.ChapterLoadRequest

internal class ChapterReadyPrepare(
    private val fragment: ReaderFragment
) : (ChapterLoadRequest) -> Unit {
    override fun invoke(event: ChapterLoadRequest) {
        event.chapter.prepareWords(fragment.pageLayout)
    }
}
