/*
 * Computes the chapter ids offered for bulk purchase from the purchase record and the book's
 * chapter list. VIP users and records whose expiry (compared in seconds) is still ahead get an
 * empty list. Otherwise the ids are the paid, unbought chapters after the view model's current
 * chapter, and mode 1 also adds the current chapter.
 */
package app.framework.common.ui.reader

import app.model.Chapter
import app.model.ChapterBuyInfo

class AvailableIdsCombiner(private val viewModel: SubscribeViewModel) : io.reactivex.functions.BiFunction<ChapterBuyInfo, List<Chapter>, List<Int>> {

    @Throws(Exception::class)
    override fun apply(history: ChapterBuyInfo, chapterIds: List<Chapter>): List<Int> {
        // 当前是 vip 用户或仍在有效期内，不存在选择批量下载
        return if (history.isVip || history.expireTime > System.currentTimeMillis() / 1000) {
            emptyList()
        } else {
            val purchasedIds = history.chapterIds
            // Becomes true once the current chapter is reached in list order, so earlier chapters
            // are never collected. If the current chapter is absent, the result is empty. Example:
            // list [5,6,7] with chapterId 6, where 7 is paid and unbought, gives [7] in mode 0 and
            // [6,7] in mode 1.
            var issucceeded = false
            val mutableListOf = mutableListOf<Int>()
            chapterIds.map {
                val chapterId = it.id
                if (chapterId == viewModel.chapterId) {
                    issucceeded = true
                    if (viewModel.mode == 1) {
                        mutableListOf += chapterId
                    }
                } else if (it.vip != 0 && issucceeded && purchasedIds.indexOf(chapterId) < 0) {
                    // 当前章节之后、需要计费且尚未购买的章节
                    mutableListOf += it.id
                }
            }
            mutableListOf
        }
    }
}
