package app.framework.common.ui.reader

import group.deny.app.reader.ChapterReadyEvent

internal class ChapterReadyPrepare(
    private val fragment: ReaderFragment
) : (ChapterReadyEvent) -> Unit {
    override fun invoke(event: ChapterReadyEvent) {
        // Words are prepared with the same pageLayout that ChapterReadyHandler lays the pages out
        // with.
        event.chapter.prepareWords(fragment.pageLayout)
    }
}
