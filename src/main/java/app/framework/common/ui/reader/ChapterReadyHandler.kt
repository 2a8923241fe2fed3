/*
 * Installs a loaded chapter into the reader and lays it out with the fragment's page layout. When
 * the request has unlock info, it builds an unlock drawable, and for auto-unlock chapters with a
 * time header it also sends a locked-chapter analytics event. It then puts the chapter into the
 * previous, current or next slot of the page view, as the request's mode chooses, and clears the
 * loading indicator.
 */
package app.framework.common.ui.reader

import androidx.room.b_2
import app.framework.common.ui.reader.drawable.ChapterUnlockDrawable
import group.deny.app.analytics.AnalyticsHelper
import group.deny.app.reader.ChapterLoadRequest
import group.deny.app.reader.UnlockState
import org.json.JSONObject

internal class ChapterReadyHandler(
    private val fragment: ReaderFragment
) : (ChapterLoadRequest) -> Unit {

    override fun invoke(event: ChapterLoadRequest) {
        val chapter = event.chapter
        chapter.layoutPage(fragment.pageLayout)
        val info = event.unlockInfo
        // Only requests with unlock info get a drawable, an analytics event or an unlock state.
        // Without it, the state passed to the view is null.
        if (info != null) {
            info.unlockDrawable = ChapterUnlockDrawable(
                fragment.requireContext(),
                fragment.pageLayout,
                info.discountRate,
                info.discountText,
                info.price,
                info.gemBalance,
                info.discountPrice,
                info.unlockType,
                info.coinBalance,
                info.voucherBalance,
                info.isSignedIn
            )
            if (chapter.useTimeHeader && info.autoUnlock) {
                val bookId = fragment.bookId.toString()
                // The event's index is sent as the chapter id. The chapter code falls back to 0
                // when the view model has no error chapter.
                val chapterId = event.index.toString()
                val chapterCode = fragment.viewModel.errorChapter?.chapterCode ?: 0
                val isFirst = fragment.viewModel.isFirstLocked()
                val price = info.price
                // Any difference from the discount price counts as a discount: price 100 with
                // discount price 80 gives true.
                val isDiscount = price != info.discountPrice
                val properties = JSONObject().apply {
                    put("book_id", bookId)
                    put("chapter_id", chapterId)
                    put("chapter_code", chapterCode)
                    put("is_first_locked", isFirst)
                    put("price", price)
                    put("is_discount", isDiscount)
                }
                AnalyticsHelper.track("view_chapter_locked", properties)
            }
        }
        fragment.mStateHelper.showContent()
        // The page view draws the unlock panel from this state.
        val unlockState = info?.let { UnlockState(event.index, it.unlockDrawable, chapter.useTimeHeader) }
        val mode = event.mode
        val offset = event.offset
        val reset = event.reset
        fragment.isChapterReady = true
        // mode selects which slot of the page view receives the chapter
        when (mode) {
            -1 -> {
                // Previous slot: the bookmark is refreshed with the battery level. With reset, the
                // view removes its bookmark and scrolls backward.
                val view = fragment.mBinding.readerPageView
                view.previousChapter = chapter
                chapter.updateBookmark(fragment.batteryLevel, view.layout)
                val previous = view.previousChapter
                if (previous != null && previous.hasCover) {
                    previous.bitmapCallback = b_2(view, 7)
                }
                if (reset) {
                    view.removeBookmark()
                    view.scrollBackward()
                }
            }
            0 -> {
                // Current slot: the pending page and page-turn count reset to 0, and the unlocking
                // flag clears.
                fragment.pendingPage = 0
                val view = fragment.mBinding.readerPageView
                view.setChapter(chapter, unlockState, offset)
                if (chapter.hasCover && offset == 0L && fragment.forceStart) {
                    fragment.forceStart = false
                    view.setChapter(chapter, unlockState, -1L)
                } else {
                    view.setChapter(chapter, unlockState, offset)
                }
                fragment.isChapterUnlocking = false
                fragment.pageTurnCount = 0
            }
            1 -> {
                val view = fragment.mBinding.readerPageView
                // The next slot mirrors the previous one, but reset adds a bookmark and scrolls
                // forward. Modes other than -1, 0 and 1 place the chapter in no slot.
                view.nextChapter = chapter
                chapter.updateBookmark(fragment.batteryLevel, view.layout)
                if (reset) {
                    view.addBookmark()
                    view.scrollForward()
                }
            }
        }
        // Runs for every mode, including unmatched ones.
        fragment.setLoading(false)
    }
}
