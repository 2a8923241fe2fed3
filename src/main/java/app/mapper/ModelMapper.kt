/*
 * Converts network response models into the app's own model and domain types through extension
 * functions on one object, each building its target with a constructor call and mapping nested
 * lists and nullable children through the other converters here. A few converters fill fields the
 * response lacks with fixed values or the current time, and turn integer flags into booleans by
 * comparing them with 1. Beside the mappers, the object flattens a shelf list into folder and book
 * sync entries. It also has thin helpers for starting coroutines and building scopes, a hit test
 * over a ViewGroup's children, and small utilities for clamping, pixel conversion, RxJava error
 * reporting and null checks.
 */
package app.mapper

import android.content.res.Resources
import android.graphics.Rect
import android.os.IBinder
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.comment.Comment
import app.comment.CommentBook

import app.model.*

import entity.BookShelfItem
import app.sync.BookShelfLocalItem
import app.view.ViewFinder

import com.elritix.data.comment.network.model.CommentModel
import com.elritix.data.network.model.*
import com.elritix.data.useraction.network.model.AuthorModel
import com.elritix.data.network.request.BookShelfSyncBookModel
import com.elritix.data.network.request.BookShelfSyncFolderModel
import com.elritix.domain.model.PurchaseProduct
import db.ContentConverter
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.exceptions.ProtocolViolationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import java.util.Objects
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resume

/**
 * Holds no fields, so each result depends only on the receiver and arguments, except toBook, which
 * also reads the clock, and twoDpInPixels, which reads the system display metrics.
 */
object ModelMapper {
    fun PurchaseProductModel.toPurchaseProduct(): PurchaseProduct {
        // Only the exact strings "recommend" and "activity" select a product type; any other value
        // falls to NONE.
        return PurchaseProduct(id, price, currency, coins, bonusCoins, vouchers, when (productType) {
            "recommend" -> PurchaseProduct.ProductType.RECOMMEND
            "activity" -> PurchaseProduct.ProductType.ACTIVITY
            else -> PurchaseProduct.ProductType.NONE
        }, prizeVouchers, badgeText, badgeColor, title, priority, isFirst, upPercent, upToValue, desc, priceText, discount, originalPrice, tag, extra)
    }

    fun BookModel.toBook(): Book {
        // Fields the response lacks are filled here: the fetch time in whole seconds, truncated
        // (5,999 ms gives 5), a fixed false flag, and the author home link, which becomes an empty
        // string when the author or its link is missing. The cover is converted only when present.
        return Book(
            id,
            sectionId,
            userId,
            name,
            authorName,
            label,
            intro,
            shortIntro,
            tags,
            updateTime,
            chapterCount,
            lastChapterId,
            lastChapterTitle,
            wordCount,
            status,
            className,
            subclassName,
            wholeSubscribe,
            voteNumber,
            readNumber,
            badgeText,
            evaluation,
            cover?.let(ViewFinder::toImage),
            System.currentTimeMillis() / 1000,
            false,
            score,
            bookTag,
            createTime,
            copyright,
            isOriginal,
            ageClass,
            author?.toAuthor()?.authorHomeLink ?: "",
            totalPv,
            vipBookLabel,
            bookVip,
            isVipPreempt
        )
    }

    fun CommentModel.toComment(): Comment {
        // Replies are mapped recursively through this same function, so nested reply trees keep
        // their depth, and a null reply list stays null rather than empty. The embedded chapter
        // keeps only its id, book id and title, with its other numbers and its price set to 0.
        return Comment(
            commentId,
            type,
            target,
            top,
            good,
            parentId,
            userId,
            commentTitle,
            commentContent,
            commentTimeSeconds,
            commentTime,
            sender,
            voteNum,
            isVote,
            userNick,
            userAvatar,
            isVip,
            isAuthor,
            chapter?.run { Chapter(id, bookId, title, 0, 0, price = 0) },
            replay?.map { it.toComment() }?.toMutableList(),
            discountVip,
            commentBook?.run { CommentBook(bookId, bookName, bookStatus, className, bookWords, cover?.let(ViewFinder::toImage)) },
            userVipLevel,
            userVipType
        )
    }

    fun AuthorModel.toAuthor(): Author {
        return Author(authorAvatar, authorName, userId, fansNumber, authorHomeLink)
    }

    fun BookTopicModel.toBookTopic(): BookTopic {
        return BookTopic(id, topicName, shortName, intro, addTime, addTimeSeconds, topicCover, bookNum, readNum, userNum)
    }

    fun ChapterDetailModel.toChapterDetail(): ChapterDetail {
        // Previous and next chapters are converted recursively, so each neighbor carries its own
        // neighbors as far as the response nests them. The body text passes through
        // ContentConverter.convert before it is stored.
        return ChapterDetail(
            id,
            title,
            vip,
            prevChapter?.toChapterDetail(),
            nextChapter?.toChapterDetail(),
            ContentConverter.convert(content),
            hash,
            index
        )
    }

    fun RankBookModel.toRankBook(): RankBook {
        return RankBook(bookId, sectionId, name, wordCount, status, intro, category, bookCover?.let(ViewFinder::toImage), subCategory, bookTags, shortIntro, authorName, score, totalPv, vipBookLabel)
    }

    fun DiscoverChannelListModel.toDiscoverChannelList(): DiscoverChannelList {
        return DiscoverChannelList(list.map { DiscoverChannel(it.channelId, it.name) })
    }

    fun SearchBookModel.toSearchBook(): SearchBook {
        // Uses the same cover conversion as toBook, but adds no fetch time and no author link.
        return SearchBook(id, sectionId, name, authorName, label, tags, intro, bookTag, wordCount, status, className, subclassName, cover?.let(ViewFinder::toImage), bookScore, totalPv)
    }

    fun BookSubscriptionModel.toBookSubscription(): ChapterBuyInfo {
        // The purchase fields are carried over as they are, only under the ChapterBuyInfo type.
        return ChapterBuyInfo(chapterIds, expireTime, limitTime, discountRelief, isVip, discount, originalPrice, realPrice, vipPrice)
    }

    fun BadgeItemModel.toBadgeItem(): BadgeItem {
        return BadgeItem(show, message, multiparty, unreadNum)
    }

    fun UserVIPInfoDetailModel.toUserVipInfoDetail(): UserVIPInfoDetail {
        // privilegeInfo is read without a null check, and each of its lists is mapped element by
        // element into the nested privilege types; a premium book's cover keeps only its vert
        // field.
        return UserVIPInfoDetail(
            rechargeList.map { it.toUserVipRecharge() },
            privilegeInfo.run {
                PrivilegeInfo(
                    firstBuy.map { FirstBuy(it.title, it.icon, it.subscript) },
                    firstBuyStatus,
                    memberPrivilege.map { MemberPrivilege(it.desc, it.icon) },
                    premiumBook.map { PremiumBook(it.bookCover?.let { cover -> BookCover(cover.vert) }, it.bookId, it.bookName, it.premium, it.status) },
                    premiumBookH5,
                    dedicatedPremium,
                    monthDedicatedPremium
                )
            },
            isOpen,
            expiryTime
        )
    }

    fun BenefitsModel.toBenefits(): Benefits {
        // A null banner yields a null LinkBanner, while the daily and newbie lists are each mapped
        // through toBenefitsList.
        return Benefits(daily.map { it.toBenefitsList() }, newbie.map { it.toBenefitsList() }, banner?.toLinkBanner())
    }

    fun BenefitsCardModel.toBenefitsCard(): BenefitsCard {
        return BenefitsCard(a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s)
    }

    fun SelectedModel.toSelected(): Selected {
        // cover is passed as given while bookCover goes through ViewFinder::toImage, so the two
        // image fields arrive in different forms.
        return Selected(type, bookId, desc, title, sectionType, cover, width, height, subclassName, adType, adLink, readNum, like, bookCover?.let(ViewFinder::toImage))
    }

    fun BookRewardModel.toBookReward(): BookReward {
        return BookReward(userId, num, costTime, avatarUrl, prizeDesc, name, ranking, userVipLevel, userVipType)
    }

    fun PaymentChannelModel.toPaymentChannel(): PaymentChannel {
        return PaymentChannel(badgeColor, badgeText, channelCode, channelId, channelName, channelScale, currencyCode, paymentType, paymentLogo, countryCode, opcId)
    }

    fun DiscountRankModel.toDiscountRank(): DiscountRank {
        return DiscountRank(reductionCoin, reductionChapter, date, userId, siteId, userNick)
    }

    fun RecommendModel.toRecommend(): Recommend {
        // Books go through toBook, so every book here gets its own fetch timestamp and author
        // link.
        return Recommend(name, books.map { it.toBook() }, type, limitTime, id)
    }

    fun ActOperationListModel.toActOperationList(): ActOperationList {
        return ActOperationList(list.map { it.toActOperation() }, total)
    }

    fun ReaderWelfareModel.toReaderWelfare(): Popup {
        // Only the title and url are kept from the welfare response.
        return Popup(title, url)
    }

    fun RecentCollectModel.toRecentCollect(): RecentCollect {
        // Each collected book keeps a subset of the book fields, with its cover converted only
        // when present.
        return RecentCollect(name, title, data.map {
            ShelfRecentCollectBook(
                it.id,
                it.sectionId,
                it.userId,
                it.name,
                it.tags,
                it.status,
                it.className,
                it.subclassName,
                it.cover?.let(ViewFinder::toImage),
                it.score,
                it.bookTag,
                it.vipBookLabel,
                it.totalPv
            )
        }, id)
    }

    fun BenefitsListModel.toBenefitsList(): BenefitItem {
        return BenefitItem(
            id,
            unit,
            rewardValue,
            statusCode,
            taskName,
            desc,
            icon,
            max,
            progress,
            progressUnit,
            actionName,
            action,
            adType,
            adId,
            url,
            deepLink,
            taskType
        )
    }

    fun SelectedRecommendModel.toSelectedRecommend(): SelectedRecommend {
        // books become Selected items and recommends become Book items, each through its own
        // converter.
        return SelectedRecommend(type, name, books.map { it.toSelected() }, recommends.map { it.toBook() })
    }

    fun UserVipOwnerModel.toUserVipOwner(): Catalog {
        // Only status 1 is VIP. Any other value, such as 2, is not.
        return Catalog(status == 1, expireTime.toString())
    }

    fun StoreNavigationModel.toStoreNavigation(i: Int): StoreNavigation {
        return StoreNavigation(title, url, icon, appLink, section, action)
    }

    fun SubRecommendModel.toSubRecommend(): SubRecommend {
        // Each recommend goes through toStoreRecommend, which maps its nested books, banners and
        // navigations.
        return SubRecommend(title, recommends.map { it.toStoreRecommend() })
    }

    fun ChapterDetailNewModel.toChapterDetailNew(): ChapterUnlock {
        // success and actualUnlock become true only when they equal 1. chapter is converted
        // without a null check, while hint and balance become null when absent.
        return ChapterUnlock(
            success == 1,
            code,
            desc,
            chapter.toChapterDetail(),
            hint?.let { ChapterUnlockHint(it.discount, it.discountText, it.readTips, it.isNewBook, it.originalPrice, it.vipPrice, it.dedicatedPremium, it.realPrice, it.buyVipTips, it.type) },
            actualUnlock == 1,
            unlockPrice,
            balance?.let { UnlockBalance(it.coins, it.bonusCoins, it.vouchers, it.vipLevel, it.vipExpired, it.dedicatedPremium) }
        )
    }

    fun StoreRecommendModel.toStoreRecommend(): StoreRecommend {
        // Every nested list is mapped without a null check, and each navigation is converted with
        // a fixed argument of 1.
        return StoreRecommend(
            name,
            subtitle,
            books.map { it.toBook() },
            topics.map {
                Topic(it.id, it.name, it.desc, it.link, it.image, it.popPosition)
            },
            type,
            limitTime,
            posId,
            banners.map { StoreRecommendBanner(it.id, it.dataType, it.title, it.desc, it.appLink, it.img, it.popPosition, it.eventId, it.groupId) },
            category.map { StoreCategory(it.name, it.id, it.cover, it.type) },
            categoryNew.map { StoreCategoryNew(it.groupId, it.name, it.cover, it.appLink) },
            actionName,
            action,
            discountTime,
            nextId,
            channels.map { Channel(it.appLink, it.channelId, it.channelName, it.img) },
            topTags.map { TopTag(it.appLink, it.tagName) },
            navigations.map { it.toStoreNavigation(1) }
        )
    }

    fun AdsConfigsModel.toAdsConfigs(): ConfigMap {
        // Keys are kept as they are and each value is rebuilt as an AdConfig. One field is set to
        // 0L and the last one to a fixed constant instead of being read from the response, and
        // toMap copies the result into a new map.
        return ConfigMap(configs = configs.mapValues {
            it.value.run {
                AdConfig(
                    id,
                    platform,
                    page,
                    pageTitle,
                    desc,
                    reward,
                    showNum,
                    interval,
                    0L,
                    totalNum,
                    versionId,
                    pageId,
                    state,
                    timer,
                    type,
                    showBookNum,
                    bookId,
                    dedicatedPremium,
                    94208
                )
            }
        }.toMap())
    }

    fun Recommend2Model.toRecommend2(): Recommend2 {
        // Each book is reduced to a RecommendBook, with its cover converted only when present.
        return Recommend2(name, books.map { book ->
            book.run {
                RecommendBook(id, name, intro, readBookText, cover?.let(ViewFinder::toImage), totalPv)
            }
        }, type, limitTime, id)
    }

    /**
     * Builds the shelf sync entries: folders first, then books either at the top level or
     * inside their folder. The first value is the number of books.
     */
    fun partitionBookShelf(list: List<BookShelfItem>): Pair<Int, List<BookShelfLocalItem>> {
        // Entries whose bookId is zero or below and whose folderName is empty match neither pass,
        // so they are left out of both the list and the count.
        val folders = mutableListOf<BookShelfLocalItem>()
        // Only entries with a non-empty folderName and bookId of zero or below become folders. Each starts with
        // an empty book list that the next pass fills.
        list.filter { it.folderName.isNotEmpty() && it.bookId <= 0 }.forEach {
            folders += BookShelfSyncFolderModel(it.folderName, it.order, it.top, ArrayList())
        }
        // Any entry with bookId above zero is a book, whether or not its folderName is empty.
        list.filter { it.bookId > 0 }.forEach {
            if (it.folderName.isEmpty()) {
                // Loose books are appended only after every folder, so in the list they always
                // follow all folders.
                folders += BookShelfSyncBookModel(it.bookId, it.order, it.orderFile, it.top)
            } else {
                // The book goes into the first folder whose name equals its folderName. If two folders share
                // that value, later ones get no books.
                val firstOrNull =
                    folders.firstOrNull { folder -> folder is BookShelfSyncFolderModel && it.folderName == folder.name }
                // The is-check also smart-casts the match so that its books list can be appended
                // to; a null result skips the book.
                if (firstOrNull is BookShelfSyncFolderModel) {
                    firstOrNull.books.add(BookShelfSyncBookModel(it.bookId, it.order, it.orderFile, it.top))
                }
            }
        }
        // The count covers every book, including ones dropped for lacking a folder. For example, a
        // folder "x", book 5 in "x" and book 7 with empty folderName give (2, [folder x holding 5, book
        // 7]).
        val localSyncCount = list.filter { it.bookId > 0 }.size
        return Pair(localSyncCount, folders)
    }

    fun ActAllModel.toActAll(): ActAll {
        // isNeedLogin becomes true only when it equals 1.
        return ActAll(eventId, eventName, eventDesc, activeTime, expiryTime, eventStatus, fireStatus, url, isNeedLogin==1, image)
    }

    fun ActOperationModel.toActOperation(): ActOperation {
        return ActOperation(id, title, desc, url, groupId, startTime, endTime, updateTime, popPosition, popType, popRelationId, image, cancelRect, confirmRect, type, eventId)
    }

    fun DiscountInfoModel.toDiscountInfo(): DiscountInfo {
        return DiscountInfo(discount, bought, expiry, desc, expiryTime)
    }

    fun PremiumModel.toPremium(): PremiumDetail {
        return PremiumDetail(id, coin, remain, createTime, endTime, type, status, desc, buttonText, action, bookName)
    }

    fun VIPInfoModel.toVipInfo(): VipInfo {
        return VipInfo(a, b, c, d, e, f, g, h, i)
    }

    fun MotionMenuModel.toMotionMenu(): MotionMenu {
        return MotionMenu(deepLink, icon, id, title, position, showType, showValue, showColor)
    }

    fun LinkBannerModel.toLinkBanner(): LinkBanner {
        return LinkBanner(url, image, floatImage)
    }

    fun DialogRecommendModel.toDialogRecommend(): Banner {
        // paymentMessage, adInfo, recommend and eventList each become null when missing. Inside
        // eventList, run reads name and the inner eventList from the outer object, while prizes is
        // mapped without a null check.
        return Banner(
            paymentMessage?.let { PaymentMessage(it.code, it.desc, it.message, it.coin, it.premium, it.orderType, it.orderPrice) },
            adInfo?.let { AdInfo(it.image, it.url, it.title) },
            recommend?.toStoreRecommend(),
            eventList?.run {
                DialogEventList(name, eventList.map { list -> DialogEvent(list.prizeId, list.prizeName, list.prizeCondition, list.rewardValue, list.validDay, list.prizeStatus, list.desc, list.eventId, list.img) })
            },
            type,
            title,
            desc,
            image,
            url,
            prizes.map { PrizeItem(it.icon, it.number, it.type, it.validDay) }
        )
    }

    /**
     * The price is set to 0 whatever the response holds.
     */
    fun SimpleChapterModel.toChapter(sequence: Int)=Chapter(id,sequence,title,vip,price = 0)


    fun PaymentResultModel.toPaymentResult(): PaymentResult {
        // data goes through toDialogRecommend without a null check.
        return PaymentResult(code, message, data.toDialogRecommend(), purchaseToken, skuId)
    }

    fun UserVIPRechargeModel.toUserVipRecharge(): UserVIPRecharge {
        return UserVIPRecharge(id, title, desc, priceDesc, firstMonthPrice, isFirstMonth, isOpen, badgeText, badgeColor, price, currency, saveMoney, effectiveDays, originPrice, orderSubjectNum)
    }

    fun UserFeedModel.toUserFeed(): FeedItem {
        return FeedItem(userId, userNick, userAvatar, feedContent, feedPubtime, feedTime, feedType, feedTypeContent, feedImages, commentCount, liked, id)
    }

    fun ComplaintChapterModel.toComplaintChapter(): ComplaintChapter {
        val code = this.code
        val desc = this.desc
        val dataConverted = data.run {
            ComplaintChapterData(number, shield, status)
        }

        return ComplaintChapter(code, desc, dataConverted)
    }

    /**
     * coroutineScope suspends until the block and every coroutine it launches have finished; a
     * failure in any child cancels the rest and is rethrown here.
     */
    suspend fun <R> executeSuspend(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)

    fun resumeWithException(output: Continuation<Any?>, exception: Throwable): Nothing {
        // The continuation is resumed with the failure first, then the same exception is thrown to
        // the caller, which is why the return type is Nothing.
        output.resumeWith(Result.failure(exception))
        throw exception
    }

    fun startCoroutineCancellable(block: suspend () -> Any?, continuation: Continuation<Any?>) {
        try {
            // createCoroutineUnintercepted wraps the block with the continuation as its
            // completion, intercepted routes its start through the context's dispatcher, and
            // resume(Unit) starts it. An exception thrown while starting goes to the continuation
            // and is then rethrown.
            block.createCoroutineUnintercepted(continuation).intercepted().resume(Unit)
        } catch (e: Throwable) {
            resumeWithException(continuation, e)
        }
    }

    fun startCoroutineCancellable(
        block: suspend (Any?) -> Any?,
        receiver: Any?,
        continuation: Continuation<Any?>,
        onCancellation: ((Throwable) -> Unit)?
    ) {
        try {
            // Same start sequence as the overload above, but the block runs with receiver as its
            // argument.
            block.createCoroutineUnintercepted(receiver, continuation).intercepted().resume(Unit)
        } catch (e: Throwable) {
            resumeWithException(continuation, e)
        }
    }

    // Adds a job to the context when it has none
    fun createCoroutineScope(context: CoroutineContext): CoroutineScope {
        return CoroutineScope(context)
    }


    fun findChildViewUnder(group: ViewGroup, x: Int, y: Int): View? {
        // Children are checked from index 0 upward, so where hit boxes overlap, the child with the
        // lowest index is returned.
        val childCount = group.childCount
        for (index in 0 until childCount) {
            val rect = Rect()
            val child = group.getChildAt(index)
            // View.x and View.y include translation, so the hit box follows translated children;
            // fractions are truncated toward zero.
            val left = child.x.toInt()
            val top = child.y.toInt()
            // The drawing rect is the child's bounds in its own scrolled coordinates, and
            // offsetting it by the position moves it into the parent's. For a 100 by 40 child at x
            // 10, y 20 with no scroll, the box spans 10 to 110 and 20 to 60, so (50, 30) hits it
            // and (110, 30) misses, because the right edge is exclusive.
            child.getDrawingRect(rect)
            rect.offset(left, top)
            if (rect.contains(x, y)) {
                return child
            }
        }
        // Returned when no child contains the point, including when the group has no children.
        return null
    }

    // 2dp in pixels
    fun twoDpInPixels(): Float {
        // Uses the system display metrics instead of a context's, so the value follows the
        // device's default density; at density 2.0 the result is 4.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, Resources.getSystem().displayMetrics)
    }

    fun reportDoubleSubscription(consumer: Class<*>) {
        val name = consumer.name
        // The error is not thrown but handed to RxJava's global error handler, with the consumer's
        // class name appearing twice in the message.
        RxJavaPlugins.onError(
            ProtocolViolationException(
                "It is not allowed to subscribe with a(n) " + name +
                    " multiple times. Please create a fresh instance of " + name +
                    " and subscribe that to the target source instead."
            )
        )
    }

    /**
     * The min check runs first. clamp(15, 0, 10) gives 10. If min exceeds max, values below min
     * return min and all others return max, so clamp(5, 10, 3) gives 10 and clamp(12, 10, 3) gives
     * 3.
     */
    fun clamp(value: Int, min: Int, max: Int): Int {
        if (value < min) {
            return min
        }
        if (value > max) {
            return max
        }
        return value
    }

    fun checkProvided(value: Any?): Any? {
        // Objects.requireNonNull throws NullPointerException with this message when value is null;
        // otherwise the same reference is returned.
        Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method")
        return value
    }
}
