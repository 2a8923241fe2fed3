/*
 * Shows loading, marks the log's chapter as pending, then loads that chapter at the saved
 * position.
 */
package app.framework.common.ui.reader

import app.model.ReadLog

class ShowReadLogAction(private val fragment: ReaderFragment, private val log: ReadLog) : () -> Unit {
    override fun invoke() {
        fragment.setLoadingState(true)
        fragment.pendingChapterId = log.chapterId
        fragment.viewModel.loadCurrentChapter(log.chapterId, log.position.toLong(), false)
    }
}
