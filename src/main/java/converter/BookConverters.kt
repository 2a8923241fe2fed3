/*
 * Turns data-layer network models into the app's model classes, each with one expression that
 * passes fields by position to the target constructor. Because arguments match by position, two
 * same-typed parameters swapped in a target constructor would still compile, so the argument order
 * must follow the target's. Nested lists are mapped element by element in their original order,
 * and the two List receivers fill new mutable lists with mapTo.
 */
package converter

import app.model.BatchSubscribeInfo
import app.model.BookFreeInfo
import app.model.ChapterDownloadItem
import app.model.ChapterDownloadList
import app.model.LastPageBookInfo
import app.model.NewBook
import app.model.ReadLog
import app.model.RewardTopThree
import app.model.RewardTopThreeItem
import app.model.Score
import app.model.ScoreInfo
import app.model.TortBookInfo
import com.elritix.data.network.model.BatchSubscribeInfoModel
import com.elritix.data.network.model.BookFreeInfoModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.ChapterDownloadListModel
import com.elritix.data.network.model.CheckNewBookModel
import com.elritix.data.network.model.LastPageBookInfoModel
import com.elritix.data.network.model.ReadLogModel
import com.elritix.data.network.model.RewardTopThreeModel
import com.elritix.data.network.model.ScoreModel
import com.elritix.data.network.model.TortBookInfoModel

/** The book repository's conversions from network models to the app's models, field for field. */
fun LastPageBookInfoModel.toLastPageBookInfo() = LastPageBookInfo(userId, followStatus, bookId, isOriginalBook)

fun BookFreeInfoModel.toBookFreeInfo() = BookFreeInfo(phase, freeChapterNums, freeDuration)

/**
 * An empty list gives a RewardTopThree with an empty list; the two totals are copied unchanged.
 */
fun RewardTopThreeModel.toRewardTopThree() =
    RewardTopThree(list.map { RewardTopThreeItem(it.num, it.userId, it.avatarUrl, it.name) }, rewardNum, fuzzyRewardNum)

fun ReadLogModel.toBookHistory() = ReadLog(bookId, chapterId, chapterTitle, position, readTime)

/**
 * Two models give a two-element MutableList in the same order; each element keeps only title,
 * intro, type and url.
 */
fun List<TortBookInfoModel>.toReportInfoList() = mapTo(mutableListOf()) { TortBookInfo(it.title, it.intro, it.type, it.url) }

/**
 * scoreInfo is copied into a new ScoreInfo with its three ratings in this order, rather than
 * shared.
 */
fun ScoreModel.toSearchBookScoreList() = Score(
    isScore, target, time,
    ScoreInfo(scoreInfo.translationQuality, scoreInfo.storyDevelopment, scoreInfo.storyTheme)
)

fun CheckNewBookModel.toNewBook() =
    NewBook(isNewBook, newBookLimitTime, voteNumber, fuzzyVoteNumber, rewardNum, fuzzyRewardNum, bookMonthTicket)

fun BatchSubscribeInfoModel.toBookBatchSubscribeInfo() =
    BatchSubscribeInfo(startChapterTitle, endChapterTitle, count, price, discountPrice, dedicatedPremium, discount, discountText)

/**
 * Each download entry becomes a ChapterDownloadItem with eleven fields in this order; the
 * whole-book fields follow the list.
 */
fun ChapterDownloadListModel.toChapterDownloadList() = ChapterDownloadList(
    data.map {
        ChapterDownloadItem(
            it.chapterNum, it.chapterTitle, it.chapterCodeDesc, it.count, it.discount, it.discountRelief,
            it.ifDiscountPrice, it.originPrice, it.realPrice, it.discountReliefZH, it.chapterId
        )
    },
    wholeSubscribe, dedicatedPremium
)

/** The ids of the books, in order. */
fun List<BookModel>.toBookIdList() = mapTo(mutableListOf()) { it.id }
