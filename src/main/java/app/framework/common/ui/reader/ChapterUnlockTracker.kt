/*
 * Sends an unlock_content analytics event that describes the loaded chapter and its unlock price.
 */
package app.framework.common.ui.reader

import group.deny.app.analytics.AnalyticsHelper
import org.json.JSONObject
import chapter.ChapterLoaded

internal object ChapterUnlockTracker : (ChapterLoaded) -> Unit {

    override fun invoke(result: ChapterLoaded) {
        val bookId = result.bookId
        val chapter = result.chapterDetail
        // A chapter counts as first locked when its vip is 1 and it has no previous chapter or the
        // previous chapter's vip is 0. It counts as last when it has no next chapter.
        val isFirst = chapter.vip == 1 && (chapter.prevChapter?.vip == 0 || chapter.prevChapter == null)
        val isLastLocked = chapter.nextChapter == null
        val chapterCode = chapter.chapterCode
        val chapterId = chapter.id.toString()
        val price = result.unlockPrice
        val properties = JSONObject().apply {
            put("book_id", bookId)
            put("is_first_locked", isFirst)
            put("is_last_chapter", isLastLocked)
            put("chapter_code", chapterCode)
            put("chapter_id", chapterId)
            // Every event is sent as a single, first-time unlock.
            put("\$is_first_time", true)
            put("is_batch", false)
            put("price", price)
        }
        AnalyticsHelper.track("unlock_content", properties)
    }
}
