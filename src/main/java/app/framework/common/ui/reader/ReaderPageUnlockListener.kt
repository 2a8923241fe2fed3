/*
 * Passes the page view's unlock and payment actions to the reader fragment. Unlocking the next or
 * the previous chapter first records the target in pendingChapterId. Unlocking the next chapter
 * opens the download screen through an activity-result launcher. Unlocking the previous chapter
 * requests a chapter summary with the loading state on, and a direct unlock reloads the chapter
 * the same way.
 */
package app.framework.common.ui.reader

import android.content.Intent

import app.framework.common.ui.download.ChapterDownloadActivity
import app.framework.common.ui.payment.dialog.PaymentDialogFragment
import group.deny.app.reader.BookPageView2

class ReaderPageUnlockListener(
    private val fragment: ReaderFragment
) : BookPageView2.OnUnlockChapterClickListener {

    override fun onNextChapterUnlock(chapterId: Int) {
        // Loading is switched off before handing over to the download screen, which opens at this
        // chapter of this book.
        fragment.updateLoadingState(false)
        fragment.pendingChapterId = chapterId
        fragment.chapterDownloadLauncher
            .launch(
                Intent(fragment.requireContext(), ChapterDownloadActivity::class.java)
                    .putExtra("book_id", fragment.mBookId)
                    .putExtra("begin_chapter_id", chapterId)
                    .putExtra("book_name", fragment.binding().readerBookName.text.toString())
            )
    }

    override fun onPreviousChapterUnlock(chapterId: Int) {
        fragment.pendingChapterId = chapterId
        fragment.updateLoadingState(true)
        fragment.viewModel.requestChapterSummary()
    }

    override fun onChapterTurned() {
        // Shows the payment dialog and then requests retain info. GetCoinsCallback reads that info
        // when the dialog reports back.
        val retainFragment = PaymentDialogFragment.create(
            reason = "reader",
            bookId = fragment.mBookId.toString()
        ).also {
            it.listener = GetCoinsCallback(fragment)
        }
        retainFragment.show(fragment.childFragmentManager, "PaymentDialogFragment")
        fragment.retainViewModel().requestRetainInfo()
    }

    override fun onUnlockChapter(chapterId: Int, autoSubscribe: Boolean) {
        // The auto-subscribe choice is kept in both the view model and the fragment. needsReload
        // is set before the chapter is loaded again.
        fragment.viewModel.setAutoSubscribe(autoSubscribe)
        fragment.autoSubscribeEnabled = autoSubscribe
        fragment.needsReload = true
        fragment.updateLoadingState(true)
        fragment.viewModel.loadCurrentChapter(chapterId, 0L, true)
    }

    override fun onUnlockCancelled() {
        fragment.hideUnlockPanel()
    }
}
