/*
 * Gathers shared helpers in one companion object. It builds the JSON and bundle sent for app
 * events, and converts between network, stored and display models of books, shelves, users, ads
 * and pop-up actions. It also logs recommend and more-button clicks to two trackers, writes
 * length-framed fields into a Parcel, and does small jobs on ranges, hashes, Base64, arrays and QR
 * matrices. The only state is three lateinit SharedPreferences, reached through alias properties,
 * plus two AppHelper instances, and the preferences must be assigned before any read. Every
 * variable-size parcel write opens a block with beginVariableHeader and closes it with endHeader
 * at the returned start position.
 */
package app.support

import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.runtime.R
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.FetchedAppSettingsManager

import com.elritix.common.network.model.ImageModel
import com.elritix.data.network.model.AuthModel
import com.elritix.data.network.model.CloudBookShelfFolderModel
import com.elritix.data.network.model.CloudBookShelfModel
import com.elritix.data.useraction.network.model.UserActionPopActionDetailModel
import util.DensityUtil
import range.IntProgression
import range.IntRange
import group.deny.app.analytics.BookEventTracker
import app.model.AdConfig
import app.model.Book
import app.model.BookDownload
import app.model.BookExtension
import app.model.BookShelf
import app.model.Bookmark
import app.model.ExtendBookShelf
import app.model.Image
import app.model.User
import com.facebook.appevents.eventdeactivation.EventDeactivationManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

import kotlin.reflect.KClass


import domain.ActionDetail
import org.json.JSONArray
import entity.AdConfig as AdConfigEntity
import pa.BookCategory
import pa.BookInfo
import entity.BookModel2
import entity.BookShelfEntity
import entity.BookShelfItem
import pa.Bookmark as BookmarkEntity
import pa.ChapterEntry
import pa.User as UserEntity
import ta.BookShelfRemoteItem
import com.google.zxing.qrcode.encoder.ByteMatrix
import java.io.PrintWriter
import java.io.StringWriter
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Instances carry only eventsToJson, so its crash-shield checks have an object to pass; every
 * other helper lives in the companion.
 */
class AppHelper {

    /**
     * Turns events into a JSON array of their jsonObject values. An event is kept only if its
     * checksum is valid, and an implicit event only if the fetched settings for applicationId
     * allow implicit logging. Returns null when the crash shield has flagged this object or when
     * anything inside throws; an empty input gives an empty array.
     */
    fun eventsToJson(
        events: List<AppEvent>,
        applicationId: String
    ): JSONArray? {
        // Once CrashShieldHandler has marked this object as crashing, every call returns null
        // without touching the events.
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null
        }
        try {
            val appEventsJson = JSONArray()
            // processEvents receives a copy, so whatever it does to the list never reaches the
            // caller's events, and the loop below reads the processed copy.
            val eventsCopy: MutableList<AppEvent> = ArrayList(events)
            EventDeactivationManager.processEvents(eventsCopy)
            // Implicit events stay out by default; only settings that are found and report
            // supportsImplicitLogging turn them on.
            var includeImplicitEvents = false
            if (!CrashShieldHandler.isObjectCrashing(this)) {
                try {
                    val settings =
                        FetchedAppSettingsManager.queryAppSettings(applicationId, false)
                    if (settings != null) {
                        includeImplicitEvents = settings.supportsImplicitLogging()
                    }
                } catch (th: Throwable) {
                    // A failure while reading settings is handed to the crash shield and leaves
                    // implicit events excluded, while the rest of the method carries on.
                    CrashShieldHandler.handleThrowable(th, this)
                }
            }
            for (event in eventsCopy) {
                if (event.isChecksumValid) {
                    // Explicit events always pass; implicit ones pass only with
                    // includeImplicitEvents. Example: an implicit event with a valid checksum but
                    // no fetched settings is dropped.
                    if (!event.isImplicit || event.isImplicit && includeImplicitEvents) {
                        appEventsJson.put(event.jsonObject)
                    }
                } else {
                    event.toString()
                    val validator: Set<LoggingBehavior> =
                        FacebookSdk.getLoggingBehaviors()
                }
            }
            return appEventsJson
        } catch (th2: Throwable) {
            // Any throw while building ends with the crash shield notified and null returned,
            // never a partial array.
            CrashShieldHandler.handleThrowable(th2, this)
        }
        return null
    }

    companion object {
        /** The global preferences under the names MatrixApplication's start uses. */
        var preferences: SharedPreferences
            get() = mPreferences
            set(value) { mPreferences = value }
        /**
         * Alias for mPreferences2 with no backing field of its own, so reading it before
         * mPreferences2 is assigned throws UninitializedPropertyAccessException, as with the other
         * two aliases.
         */
        var preferencesSecondary: SharedPreferences
            get() = mPreferences2
            set(value) { mPreferences2 = value }
        /**
         * Alias for mEnvironmentPreference, with the same must-assign-first rule.
         */
        var preferencesTertiary: SharedPreferences
            get() = mEnvironmentPreference
            set(value) { mEnvironmentPreference = value }

        /** A throwable's stack trace, as the start's JSON-error report names it. */
        fun toDisplayString(throwable: Throwable): String = stackTraceToString(throwable)

        /**
         * Backing store for preferences; lateinit, so it has to be assigned once at start before
         * any helper reads it.
         */
        lateinit var mPreferences: SharedPreferences

        lateinit var mPreferences2: SharedPreferences

        lateinit var mEnvironmentPreference: SharedPreferences

        /**
         * The object buildEventsBundle uses to reach eventsToJson; it is a different object from
         * sharedInstance.
         */
        @JvmField
        val instance = AppHelper()

        @JvmField
        val storeChannels = arrayOf("googleplay")

        @JvmField
        val sharedInstance = AppHelper()

        /**
         * Merges two strings by alternating characters, starting with shuffle1; shuffle1 must be
         * the same length or exactly one longer, else IllegalArgumentException. Example: "ace" and
         * "bd" give "abcde", and two empty strings give an empty string.
         */
        @JvmStatic
        fun interleave(shuffle1: String, shuffle2: String): String {
            val diff = shuffle1.length - shuffle2.length
            if (diff < 0 || diff > 1)
                throw IllegalArgumentException("Invalid input received")

            // Capacity is the exact output length, so the builder never grows.
            val sb = StringBuilder(shuffle1.length + shuffle2.length)
            for (i in 0 until shuffle1.length) {
                sb.append(shuffle1[i])
                // False only on the last step when shuffle1 is one longer, so its final character
                // stands alone.
                if (shuffle2.length > i) {
                    sb.append(shuffle2[i])
                }
            }
            return sb.toString()
        }

        /**
         * Builds the bundle for one batch: the event type name under "event" and applicationId
         * under "app_id". Only for CUSTOM_APP_EVENTS are the filtered events added, as a JSON
         * string under "custom_events"; other types carry no events.
         */
        @JvmStatic
        fun buildEventsBundle(
            eventType: RemoteServiceWrapper.EventType,
            applicationId: String,
            appEvents: List<AppEvent>
        ): Bundle? {
            // Checked against the class object, since this companion function has no instance to
            // pass.
            if (CrashShieldHandler.isObjectCrashing(AppHelper::class.java)) {
                return null
            }
            try {
                val eventsBundle = Bundle()
                eventsBundle.putString("event", eventType.toString())
                eventsBundle.putString("app_id", applicationId)
                if (RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS == eventType) {
                    // If eventsToJson returns null, the !! throws and the catch below turns that
                    // into a null result.
                    val eventsJson = instance.eventsToJson(appEvents, applicationId)!!
                    // When filtering leaves nothing to send, null is returned instead of a bundle
                    // with an empty list.
                    if (eventsJson.length() == 0) {
                        return null
                    }
                    eventsBundle.putString("custom_events", eventsJson.toString())
                }
                return eventsBundle
            } catch (th: Throwable) {
                CrashShieldHandler.handleThrowable(th, AppHelper::class.java)
                return null
            }
        }

        /**
         * Exposes the view's clicks as an RxBinding Observable that emits Unit for each click
         * while subscribed.
         */
        @JvmStatic
        fun clicks(view: View): Observable<Unit> {
            return view.clicks()
        }

        /**
         * Converts a stored ChapterEntry into a BookDownload, passing fields in the constructor's
         * order; a null cover stays null, otherwise it goes through toImage.
         */
        @JvmStatic
        fun toAppSettings(bookDownload: ChapterEntry): BookDownload {
            return BookDownload(
                bookDownload.userId,
                bookDownload.bookId,
                bookDownload.bookName,
                bookDownload.subClassName,
                bookDownload.cover?.let { toImage(it) },
                bookDownload.downloadState,
                bookDownload.downloadedChapterNum,
                bookDownload.chapterId,
                bookDownload.updateTime,
                bookDownload.downloadingChapterNum
            )
        }

        /**
         * Copies each listed field of the stored ad entity into the display AdConfig;
         * toPartialBook converts in the opposite direction.
         */
        @JvmStatic
        fun toHbConfig(adModel: AdConfigEntity): AdConfig {
            return AdConfig(
                adModel.id,
                adModel.platform,
                adModel.page,
                adModel.pageTitle,
                adModel.desc,
                adModel.reward,
                adModel.showNum,
                adModel.interval,
                adModel.lastShowTime,
                adModel.totalNum,
                adModel.versionId,
                adModel.pageId,
                advertisType = adModel.advertisType,
                nextAdIntervalTime = adModel.nextAdIntervalTime,
                loopUnit = adModel.loopUnit,
                loopNum = adModel.loopNum
            )
        }

        /**
         * Maps stored BookInfo to Book with renamed fields: authorId becomes userId, caption and
         * shortCaption become intro and shortIntro, category and subcategory become className and
         * subclassName, and chapterUpdateTime feeds updateTime. badgeText is always empty here,
         * and the cover comes from bookCategory through toImage.
         */
        @JvmStatic
        fun toBookDetail(
            pBook: BookInfo,
        ): Book {
            return Book(
                id = pBook.bookId,
                sectionId = pBook.sectionId,
                userId = pBook.authorId,
                name = pBook.name,
                authorName = pBook.authorName,
                label = pBook.label,
                intro = pBook.caption,
                shortIntro = pBook.shortCaption,
                tags = pBook.tags,
                updateTime = pBook.chapterUpdateTime,
                chapterCount = pBook.chapterCount,
                lastChapterId = pBook.lastChapterId,
                lastChapterTitle = pBook.lastChapterTitle,
                wordCount = pBook.wordCount,
                status = pBook.status,
                className = pBook.category,
                subclassName = pBook.subcategory,
                wholeSubscribe = pBook.entireSubscribe,
                voteNumber = pBook.voteNumber,
                readNumber = pBook.readNumber,
                badgeText = "",
                evaluation = pBook.evaluation,
                cover = pBook.bookCategory?.let { toImage(it) },
                latestChapterUpdate = pBook.chapterLatestUpdate,
                bookUpdateState = pBook.bookUpdateState,
                score = pBook.score,
                bookTag = pBook.bookTag,
                createTime = pBook.createTime,
                copyright = pBook.copyright,
                isOriginal = pBook.isOriginal,
                ageClass = pBook.ageClass,
                authorHomeLink = pBook.authorHomeLink,
                totalPv = pBook.totalPv,
                vipBookLabel = pBook.vipBookLabel,
                bookVip = pBook.bookVip,
                isVipPreempt = pBook.isVipPreempt
            )
        }

        /**
         * Maps a stored reading-position row to BookExtension. uid becomes userId, and isGive
         * becomes a Boolean that is true only for 1, so 0, 2 or -1 all give false.
         */
        @JvmStatic
        fun toChapter(chapterInfo: BookModel2): BookExtension {
            return BookExtension(
                bookId = chapterInfo.bookId,
                chapterId = chapterInfo.chapterId,
                chapterPosition = chapterInfo.chapterPosition,
                indexPosition = chapterInfo.indexPosition,
                chapterTitle = chapterInfo.chapterTitle,
                readTime = chapterInfo.readTime,
                favorite = chapterInfo.favorite,
                autoSubscribe = chapterInfo.autoSubscribe,
                userId = chapterInfo.uid,
                isGive = chapterInfo.isGive == 1,
                badgeText = chapterInfo.badgeText,
                badgeColor = chapterInfo.badgeColor,
                firstChapterId = chapterInfo.firstChapterId
            )
        }

        /**
         * Only vert is carried over, so any other field of the cover is lost.
         */
        @JvmStatic
        fun toImage(cover: BookCategory): Image {
            return Image(vert = cover.vert)
        }

        /**
         * Maps a stored shelf row to BookShelf field by field; a null vert gives a null cover,
         * otherwise its value is wrapped in Image. subclassName is always the literal "default",
         * while subClassName carries the stored value.
         */
        @JvmStatic
        fun toBookShelf(appBook: BookShelfItem): BookShelf {
            return BookShelf(
                sectionId = appBook.sectionId,
                bookStatus = appBook.bookStatus,
                bookUpdate = appBook.bookUpdate,
                bookChapters = appBook.bookChapters,
                lastChapterId = appBook.lastChapterId,
                lastChapterTitle = appBook.lastChapterTitle,
                isGive = appBook.isGive,
                cover = appBook.vert?.let { Image(it.value) },
                badgeText = appBook.badgeText,
                badgeColor = appBook.badgeColor,
                tId = appBook.tId,
                bookId = appBook.bookId,
                folderName = appBook.folderName,
                userId = appBook.userId,
                bookName = appBook.bookName,
                subClassName = appBook.subClassName,
                orderFile = appBook.orderFile,
                order = appBook.order,
                top = appBook.top,
                createTime = appBook.createTime,
                bookUpdateState = appBook.bookUpdateState,
                subclassName = "default"
            )
        }

        /**
         * Maps a stored bookmark to Bookmark, renaming indexPosition to position, chapterTitle to
         * title, markDesc to desc and createTime to time.
         */
        @JvmStatic
        fun toUserSummary(bookmark: BookmarkEntity): Bookmark {
            return Bookmark(
                id = bookmark.id,
                bookId = bookmark.bookId,
                chapterId = bookmark.chapterId,
                position = bookmark.indexPosition,
                title = bookmark.chapterTitle,
                desc = bookmark.markDesc,
                time = bookmark.createTime,
                userId = bookmark.userId
            )
        }

        /**
         * Converts the stored user to User positionally; emailVerify is stored as an Int and only
         * 1 counts as verified.
         */
        @JvmStatic
        fun toUser(user: UserEntity): User {
            return User(
                user.uid,
                user.nick,
                user.avatar,
                user.mobile,
                user.email,
                user.emailVerify == 1,
                user.regTime,
                user.vipLevel,
                user.vipTime,
                user.vipExpiredTime,
                user.coin,
                user.premium,
                user.dedicatedPremium,
                user.checkedIn,
                user.vipState,
                user.lastLoginType,
                user.followAuthorNumber,
                user.userIdentity
            )
        }

        /**
         * Converts a display AdConfig back to the stored entity, the opposite of toHbConfig. The
         * caller's index fills the second slot, and a fixed 0L sits between interval and totalNum,
         * so that slot never carries a value from data.
         */
        @JvmStatic
        fun toPartialBook(data: AdConfig, index: Int): AdConfigEntity {
            return AdConfigEntity(
                data.id,
                index,
                data.platform,
                data.page,
                data.pageTitle,
                data.desc,
                data.reward,
                data.showNum,
                data.interval,
                0L,
                data.totalNum,
                data.versionId,
                data.pageId,
                data.advertisType,
                data.nextAdIntervalTime,
                data.loopUnit,
                data.loopNum
            )
        }

        /**
         * Maps the network pop-action model to ActionDetail. Its interval becomes intervalSeconds,
         * and each nested network book is rebuilt as Book inline.
         */
        @JvmStatic
        fun toPopActionDetail(actionDetail: UserActionPopActionDetailModel): ActionDetail {
            // For each nested book, latestChapterUpdate is stamped with the current time in
            // seconds at mapping time, and bookUpdateState is forced to false. A missing author
            // gives an empty authorHomeLink.
            return ActionDetail(
                id = actionDetail.id,
                name = actionDetail.name,
                title = actionDetail.title,
                desc = actionDetail.desc,
                image = actionDetail.image,
                startTime = actionDetail.startTime,
                endTime = actionDetail.endTime,
                createTime = actionDetail.createTime,
                link = actionDetail.link,
                type = actionDetail.type,
                count = actionDetail.count,
                status = actionDetail.status,
                rank = actionDetail.rank,
                prizeRatios = actionDetail.prizeRatios,
                prizeAmounts = actionDetail.prizeAmounts,
                books = actionDetail.books.map { book ->
                    Book(
                        id = book.id,
                        sectionId = book.sectionId,
                        userId = book.userId,
                        name = book.name,
                        authorName = book.authorName,
                        label = book.label,
                        intro = book.intro,
                        shortIntro = book.shortIntro,
                        tags = book.tags,
                        updateTime = book.updateTime,
                        chapterCount = book.chapterCount,
                        lastChapterId = book.lastChapterId,
                        lastChapterTitle = book.lastChapterTitle,
                        wordCount = book.wordCount,
                        status = book.status,
                        className = book.className,
                        subclassName = book.subclassName,
                        wholeSubscribe = book.wholeSubscribe,
                        voteNumber = book.voteNumber,
                        readNumber = book.readNumber,
                        badgeText = book.badgeText,
                        evaluation = book.evaluation,
                        cover = book.cover?.let { Image(it.vert) },

                        latestChapterUpdate = System.currentTimeMillis() / 1000L,
                        bookUpdateState = false,
                        score = book.score,
                        bookTag = book.bookTag,
                        createTime = book.createTime,
                        copyright = book.copyright,
                        isOriginal = book.isOriginal,
                        ageClass = book.ageClass,
                        authorHomeLink = book.author?.authorHomeLink ?: "",
                        totalPv = book.totalPv,
                        vipBookLabel = book.vipBookLabel,
                        bookVip = book.bookVip,
                        isVipPreempt = book.isVipPreempt
                    )
                },
                dialogType = actionDetail.dialogType,
                intervalSeconds = actionDetail.interval,
                text1 = actionDetail.text1,
                text2 = actionDetail.text2,
                text3 = actionDetail.text3,
                text4 = actionDetail.text4,
                text5 = actionDetail.text5
            )
        }

        /**
         * Wraps the shelf row through toBookShelf and adds the reading-position fields kept beside
         * it, so the shelf part follows the same rules, including subclassName "default".
         */
        @JvmStatic
        fun toListItem(bookShelf: BookShelfEntity): ExtendBookShelf {
            return ExtendBookShelf(
                bookShelf = toBookShelf(bookShelf.item),
                chapterId = bookShelf.chapterId,
                chapterPosition = bookShelf.chapterPosition,
                indexPosition = bookShelf.indexPosition,
                chapterTitle = bookShelf.chapterTitle,
                readTime = bookShelf.readTime,
                favorite = bookShelf.favorite,
                autoSubscribe = bookShelf.autoSubscribe,
                favTime = bookShelf.favTime
            )
        }

        /**
         * Turns one cloud shelf book into a stored row. Per the listed order, default fills
         * folderName, and userId and sectionId are 0. badgeColor is empty, orderFile and top are
         * 0, and removeTime lands in the createTime slot. Example: with default "" the book sits
         * at top level; with a folder id it sits in that folder.
         */
        @JvmStatic
        fun toShelfEntity(shelf: CloudBookShelfModel, default: String): BookShelfItem {
            // Positional: userId, sectionId, bookStatus, bookUpdate, bookChapters, lastChapterId,
            // lastChapterTitle, isGive, bookId, bookName, subClassName, vert, badgeText, badgeColor,
            // tId, folderName (the folder id), orderFile, order (the entry id), top, createTime,
            // bookUpdateState.
            return BookShelfItem(
                0, 0, shelf.reading, shelf.lastRead, shelf.chapterCount, shelf.lastReadChapterId,
                shelf.extra, shelf.isGive, shelf.bookId, shelf.bookName, shelf.subClassName,
                shelf.cover?.let { entity.BookCategory(it.vert) }, shelf.badgeText, "",
                shelf.id, default, 0f, shelf.id.toInt().toFloat(), 0, shelf.removeTime,
                shelf.hasUpdate
            )
        }

        /**
         * Flattens the cloud shelf into BookShelfItem rows, keeping input order. Example: [book A,
         * folder F holding B and C] gives A with folderName "", then F's own row, then B and C
         * with folderName F.id. An item matching neither branch adds nothing, and an empty input
         * gives an empty list.
         */
        @JvmStatic
        fun toShelfModels(data: List<BookShelfRemoteItem>): List<Any> {
            val result = ArrayList<Any>()
            for (item in data) {
                when (item) {
                    is CloudBookShelfModel -> {
                        // Top-level books get an empty folder id in folderName.
                        result.add(toShelfEntity(item, ""))
                    }
                    is CloudBookShelfFolderModel -> {
                        // A folder yields one entry carrying its id, followed by entries for its
                        // books. Each book entry stores the folder id in folderName, so order
                        // and grouping survive the flattening.
                        val folderEntity = BookShelfItem(
                            0, 0, 0, 0L, 0, item.lastReadChapterId, item.extra, 0, 0, "", "", null,
                            "", "", item.id, item.id, 0f, 0f, 0, 0L, false
                        )
                        // The folder row goes in before its books, so a reader of the list meets a
                        // folder before its contents.
                        result.add(folderEntity)
                        result.addAll(item.books.map { toShelfEntity(it, item.id) })

                    }
                }
            }
            return result
        }

        /**
         * Builds the stored user from a login response. emailVerify becomes 1 or 0, expire and the
         * response token are stored with the user, and the current time in seconds is stamped
         * beside them. toUser reads emailVerify back with == 1.
         */
        @JvmStatic
        fun toUserEntity(data: AuthModel, expire: Int): UserEntity {
            return data.user.let { userModel ->
                UserEntity(
                    userModel.id,
                    userModel.nick,
                    userModel.avatar,
                    userModel.mobile,
                    userModel.email,
                    if (userModel.emailVerify) 1 else 0,
                    userModel.regTime,
                    userModel.vipLevel,
                    userModel.vipTime,
                    userModel.vipExpiry,
                    userModel.coin,
                    userModel.premium,
                    userModel.dedicatedPremium,
                    userModel.checkIn,
                    userModel.vipState,
                    expire,
                    data.token,
                    System.currentTimeMillis() / 1000,
                    userModel.followAuthorNumber,
                    userModel.userIdentity
                )
            }
        }

        /**
         * Keeps only vert, like toImage going the other way.
         */
        @JvmStatic
        fun toImageEntity(model: ImageModel): BookCategory {
            return BookCategory(model.vert)

        }

        /**
         * Converts a Book back to stored BookInfo positionally. updateTime fills three slots,
         * where toBookEntity uses the current time for one of them, and bookUpdateState is copied
         * rather than forced to false. The slots toBookEntity fills from userId, wholeSubscribe,
         * totalPv, vipBookLabel, bookVip and isVipPreempt get 0, false, null and zeros here
         * instead.
         */
        @JvmStatic
        fun toBookEntityFromDetail(book: Book): BookInfo {
            return BookInfo(
                book.id,
                book.name,
                book.chapterCount,
                book.authorName,
                0,
                book.cover?.let { BookCategory(it.vert) },
                book.intro,
                book.shortIntro,
                book.className,
                book.subclassName,
                book.lastChapterId,
                book.lastChapterTitle,
                book.updateTime,
                book.voteNumber,
                book.readNumber,
                book.status,
                book.label,
                book.tags,
                book.wordCount,
                book.sectionId,
                false,
                book.updateTime,
                book.updateTime,
                book.evaluation,
                book.bookUpdateState,
                book.score,
                book.bookTag,
                book.createTime,
                book.copyright,
                book.isOriginal,
                book.ageClass,
                book.authorHomeLink,
                null, 0, 0, 0
            )
        }

        /**
         * Converts a network book to stored BookInfo. The slot after the second updateTime gets
         * the current time in seconds, the slot after evaluation gets false, and a missing author
         * gives an empty authorHomeLink.
         */
        @JvmStatic
        fun toBookEntity(book: com.elritix.data.network.model.BookModel): BookInfo {
            return BookInfo(
                book.id,
                book.name,
                book.chapterCount,
                book.authorName,
                book.userId,
                book.cover?.let { imageModel ->
                    BookCategory(
                        imageModel.vert
                    )
                },
                book.intro,
                book.shortIntro,
                book.className,
                book.subclassName,
                book.lastChapterId,
                book.lastChapterTitle,
                book.updateTime,
                book.voteNumber,
                book.readNumber,
                book.status,
                book.label,
                book.tags,
                book.wordCount,
                book.sectionId,
                book.wholeSubscribe,
                book.updateTime,
                System.currentTimeMillis() / 1000,
                book.evaluation,
                false,
                book.score,
                book.bookTag,
                book.createTime,
                book.copyright,
                book.isOriginal,
                book.ageClass,
                book.author?.authorHomeLink ?: "",
                book.totalPv,
                book.vipBookLabel,
                book.bookVip,
                book.isVipPreempt
            )
        }

        /**
         * Stores the owner as a view tag under view_tree_lifecycle_owner, the key androidx
         * ViewTreeLifecycleOwner reads, so lookups from this view or its descendants find it;
         * passing null clears it.
         */
        @JvmStatic
        fun setLifecycleOwner(view: View, lifecycleOwner: LifecycleOwner?) {
            view.setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner)
        }

        /**
         * Returns the MD5 digest of the string's UTF-8 bytes as 32 lowercase hex characters, or
         * null if the platform has no MD5 provider.
         */
        @JvmStatic
        fun md5(string: String): String? {
            var result: String? = null
            try {
                val instance: MessageDigest = MessageDigest.getInstance("MD5")
                instance.update(string.toByteArray())
                val digest: ByteArray = instance.digest()
                val sb = StringBuilder()
                for (digestByte in digest) {
                    // Masking with 0xFF stops sign extension: byte -1 would otherwise print as
                    // ffffffff rather than ff.
                    val hex: String = Integer.toHexString((digestByte.toInt() and 0xFF))
                    // Single-digit values get a leading zero so each byte takes exactly two
                    // characters; 0x0A becomes 0a, not a.
                    if (hex.length == 1) {
                        sb.append(0).append(hex)
                    } else {
                        sb.append(hex)
                    }
                }
                result = sb.toString()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            return result
        }

        /**
         * Returns the last value a progression from start toward end with this step actually
         * reaches: end pulled back by how far it is out of step with start. Example: start 0, end
         * 10, step 3 gives 10 - 1 = 9; start 10, end 0, step -3 gives 0 + 1 = 1. If the bounds
         * already lie past each other for the step's direction, end comes back unchanged; step 0
         * throws IllegalArgumentException.
         */
        @JvmStatic
        fun getLastElement(start: Int, end: Int, step: Int): Int {
            if (step > 0) {
                return if (start < end) end - differenceModulo(end, start, step) else end
            }
            if (step < 0) {
                return if (start > end) end + differenceModulo(start, end, -step) else end
            }
            throw IllegalArgumentException("Step is zero.")
        }

        /**
         * Computes (left - right) mod modulus without risking overflow. It first reduces each side
         * into 0..modulus-1, then lifts a negative difference by modulus. Example: left -1, right
         * 1, modulus 3 reduce to 2 and 1, giving 1, which matches -2 mod 3.
         */
        private fun differenceModulo(left: Int, right: Int, modulus: Int): Int {
            val mod = left % modulus
            val leftMod = if (mod >= 0) mod else mod + modulus
            val i = right % modulus
            val rightMod = if (i >= 0) i else i + modulus
            val diff = leftMod - rightMod
            return if (diff >= 0) diff else diff + modulus
        }

        /**
         * Keeps first and last of the progression and swaps in a new step size whose sign comes
         * from the old step. Example: 10 to 0 with step -1 and a new step of 2 becomes step -2. A
         * step of 0 or below throws IllegalArgumentException.
         */
        @JvmStatic
        fun withStep(intProgression: IntProgression, step: Int): IntProgression {
            require(step > 0) { "Step must be positive, was: $step." }
            return IntProgression(intProgression.first, intProgression.last, if (intProgression.step > 0) step else -step)
        }

        /**
         * True only for non-null URIs whose scheme is content and whose authority is media.
         */
        @JvmStatic
        fun isMediaUri(uri: Uri?): Boolean {
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        /**
         * Sends one click event to both trackers, chosen by channelName. The ranking test runs
         * first, so a name containing both "ranking" and "guess" counts as a ranking click. The
         * guess events go out without the position bundle; the others carry page under "position",
         * and a null page reaches the analytics side as an empty string.
         */
        @JvmStatic
        fun logRecommendClick(channelName: String?, page: String?) {
            val params = bundleOf("position" to page)
            if (channelName != null) {
                when {
                    channelName.contains("ranking") -> {
                        BookEventTracker.mFbLogger.logEvent("ranking_click", params)
                        BookEventTracker.mAnalytics.rankingClick(page ?: "")
                    }
                    channelName.contains("guess") -> {
                        if (page == "home") {
                            BookEventTracker.mFbLogger.logEvent("home_guess_click")
                            BookEventTracker.mAnalytics.homeGuessClick()
                        } else {
                            BookEventTracker.mFbLogger.logEvent("channel_list_click")
                            BookEventTracker.mAnalytics.channelListClick()
                        }
                    }
                    else -> {
                        BookEventTracker.mFbLogger.logEvent("recommend_book_click", params)
                        BookEventTracker.mAnalytics.recommendBookClick(page ?: "")
                    }
                }
            } else if (channelName == null) {
                BookEventTracker.mFbLogger.logEvent("recommend_book_click", params)
                BookEventTracker.mAnalytics.recommendBookClick(page ?: "")
            }
        }

        /**
         * Logs a more-button click only for pages "home" and "channel"; any other page, null
         * included, logs nothing. Within a page, a channelName containing "ranking" picks the
         * ranking event, and anything else picks the recommend event.
         */
        @JvmStatic
        fun logMoreClick(channelName: String, page: String?) {
            if (page == "home") {
                if (channelName.contains("ranking")) {
                    BookEventTracker.mFbLogger.logEvent("home_ranking_more")
                    BookEventTracker.mAnalytics.homeRankingMore()
                } else {
                    BookEventTracker.mFbLogger.logEvent("home_recommend_more", null)
                    BookEventTracker.mAnalytics.homeRecommendMore()
                }
            } else if (page == "channel") {
                if (channelName.contains("ranking")) {
                    BookEventTracker.mFbLogger.logEvent("channel_ranking_more")
                    BookEventTracker.mAnalytics.channelRankingMore()
                } else {
                    BookEventTracker.mFbLogger.logEvent("channel_recommend_more")
                    BookEventTracker.mAnalytics.channelRecommendMore()
                }
            }
        }

        /**
         * Builds the half-open range start until end as the closed range start..end-1, so
         * rangeUntil(2, 5) covers 2, 3 and 4. An end of Int.MIN_VALUE is handled apart because end
         * - 1 would wrap to Int.MAX_VALUE.
         */
        @JvmStatic
        fun rangeUntil(start: Int, end: Int): IntRange {
            return if (end <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(
                start,
                end - 1
            )
        }

        /**
         * Prints the throwable's full trace, causes and suppressed exceptions included, into an
         * in-memory writer and returns it as text.
         */
        @JvmStatic
        fun stackTraceToString(throwable: Throwable): String {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            throwable.printStackTrace(pw)
            // Flushes so all text buffered in the PrintWriter reaches the StringWriter before it
            // is read.
            pw.flush()
            return sw.toString()
        }

        /**
         * Flag 0 is Base64.DEFAULT: the standard alphabet with padding, and line breaks in long
         * output; null in gives null out.
         */
        @JvmStatic
        fun encodeBase64(input: ByteArray?): String? =
            if (input == null) null else Base64.encodeToString(input, 0)

        /**
         * URL_SAFE uses - and _ in place of + and /, and NO_WRAP leaves out all line breaks, so
         * the result is one line usable in a URL; null in gives null out.
         */
        @JvmStatic
        fun encodeBase64Mime(input: ByteArray?): String? =
            if (input == null) null else Base64.encodeToString(input, Base64.URL_SAFE or Base64.NO_WRAP)

        /**
         * Returns a new array of newSize: a smaller size truncates, a larger one pads with null,
         * and a negative size throws.
         */
        @JvmStatic
        fun copyOfArray(original: Array<Any?>, newSize: Int): Array<Any?> {
            return original.copyOf(newSize)
        }

        /**
         * Opens an outer block with the fixed header value 20293; pair it with endHeader on the
         * returned position once all fields are written.
         */
        @JvmStatic
        fun beginHeader(parcel: Parcel): Int {
            return beginVariableHeader(parcel, 20293)
        }

        /**
         * Writes a header with a size placeholder and returns the position right after it.
         */
        @JvmStatic
        fun beginVariableHeader(parcel: Parcel, parcelableHeader: Int): Int {
            // The upper 16 bits are all ones, unlike the byte count that the fixed-size writers
            // below place there, and parcelableHeader stays in the low bits. The 0 after it is the
            // size placeholder that endHeader fills in.
            parcel.writeInt(parcelableHeader or 0xffff0000.toInt())
            parcel.writeInt(0)
            // The returned position is where content starts; endHeader relies on the placeholder
            // sitting exactly 4 bytes before it.
            return parcel.dataPosition()
        }

        /**
         * Fills in the size of the block that begins at [start].
         */
        @JvmStatic
        fun endHeader(parcel: Parcel, start: Int) {
            // Example: a block begun at 100 writes its header at 100 and the placeholder at 104,
            // then returns 108. After 20 bytes of content, end is 128, so 20 is written at 104 and
            // the position goes back to 128 for the next field.
            val end = parcel.dataPosition()
            parcel.setDataPosition(start - 4)
            parcel.writeInt(end - start)
            parcel.setDataPosition(end)
        }

        /**
         * Fixed-size field: 0x40000 is 4 shl 16, the 4-byte length of the int that follows,
         * combined with parcelableHeader in the low bits. true is written as 1 and false as 0.
         */
        @JvmStatic
        fun writeBoolean(parcel: Parcel, parcelableHeader: Int, flag: Boolean) {
            parcel.writeInt(parcelableHeader or 0x40000)
            parcel.writeInt(if (flag) 1 else 0)
        }

        @JvmStatic
        fun writeFloat(parcel: Parcel, parcelableHeader: Int, value: Float) {
            // Same 4-byte header as writeInt, followed by the raw float.
            parcel.writeInt(parcelableHeader or 0x40000)
            parcel.writeFloat(value)
        }

        @JvmStatic
        fun writeInt(parcel: Parcel, parcelableHeader: Int, value: Int) {
            parcel.writeInt(parcelableHeader or 0x40000)
            parcel.writeInt(value)
        }

        @JvmStatic
        fun writeLong(parcel: Parcel, parcelableHeader: Int, value: Long) {
            // 0x80000 is 8 shl 16, matching the 8 bytes of the long that follows.
            parcel.writeInt(parcelableHeader or 0x80000)
            parcel.writeLong(value)
        }

        /**
         * A null value with optional writes only a header with size 0, so the field still appears;
         * without optional, null writes nothing. Otherwise the string is framed by
         * beginVariableHeader and endHeader. writeStringArray, writeBundle, writeByteArray,
         * writeIntArray, writeParcel and writeParcelable follow this same pattern.
         */
        @JvmStatic
        fun writeString(
            parcel: Parcel,
            parcelableHeader: Int,
            value: String?,
            optional: Boolean
        ) {
            if (value == null) {
                if (optional) {
                    // parcelableHeader or 0 is parcelableHeader itself: a header whose size part
                    // is 0, with no content after it.
                    parcel.writeInt(parcelableHeader or 0)
                }
                return
            }
            val start = beginVariableHeader(parcel, parcelableHeader)
            parcel.writeString(value)
            endHeader(parcel, start)
        }

        @JvmStatic
        fun writeStringArray(
            parcel: Parcel,
            parcelableHeader: Int,
            arr: Array<String>?,
            optional: Boolean
        ) {
            if (arr == null) {
                if (optional) {
                    parcel.writeInt(parcelableHeader or 0)
                }
                return
            }
            val start = beginVariableHeader(parcel, parcelableHeader)
            // Parcel.writeStringArray records the element count itself, inside the framed block.
            parcel.writeStringArray(arr)
            endHeader(parcel, start)
        }

        /**
         * Writes a string list to the parcel at the current dataPosition(), using the given
         * parcelableHeader base value. Does nothing if the list is null.
         *
         * @param parcel         The parcel to write to.
         * @param parcelableHeader The base value for this parcelableHeader.
         * @param list     The list of strings to write.
         */
        @JvmStatic
        fun writeStringList(
            parcel: Parcel,
            parcelableHeader: Int,
            list: List<String>?
        ) {
            if (list == null) {
                return
            }
            val start = beginVariableHeader(parcel, parcelableHeader)
            parcel.writeStringList(list)
            endHeader(parcel, start)
        }

        /**
         * Writes a bundle to the parcel at the current dataPosition(), using the given
         * parcelableHeader base value.
         *
         * @param parcel         The parcel to write to.
         * @param parcelableHeader The base value for this parcelableHeader.
         * @param bundle   The bundle to write.
         * @param optional   Whether an empty header is written for a null bundle.
         */
        @JvmStatic
        fun writeBundle(
            parcel: Parcel,
            parcelableHeader: Int,
            bundle: Bundle?,
            optional: Boolean
        ) {
            if (bundle == null) {
                if (optional) {
                    parcel.writeInt(parcelableHeader or 0)
                }
                return
            }
            val start = beginVariableHeader(parcel, parcelableHeader)
            parcel.writeBundle(bundle)
            endHeader(parcel, start)
        }

        /**
         * Writes a byte array to the parcel at the current dataPosition(), using the given
         * parcelableHeader base value.
         *
         * @param parcel         The parcel to write to.
         * @param parcelableHeader The base value for this parcelableHeader.
         * @param b        The byte array to write.
         * @param optional   Whether an empty header is written for a null array.
         */
        @JvmStatic
        fun writeByteArray(
            parcel: Parcel,
            parcelableHeader: Int,
            b: ByteArray?,
            optional: Boolean
        ) {
            if (b == null) {
                if (optional) {
                    parcel.writeInt(parcelableHeader or 0)
                }
                return
            }
            val start = beginVariableHeader(parcel, parcelableHeader)
            parcel.writeByteArray(b)
            endHeader(parcel, start)
        }

        /**
         * Writes an integer array to the parcel at the current dataPosition(), using the
         * given parcelableHeader base value.
         *
         * @param parcel         The parcel to write to.
         * @param parcelableHeader The base value for this parcelableHeader.
         * @param arr      The int array to write.
         * @param optional   Whether an empty header is written for a null array.
         */
        @JvmStatic
        fun writeIntArray(
            parcel: Parcel,
            parcelableHeader: Int,
            arr: IntArray?,
            optional: Boolean
        ) {
            if (arr == null) {
                if (optional) {
                    parcel.writeInt(parcelableHeader or 0)
                }
                return
            }
            val start = beginVariableHeader(parcel, parcelableHeader)
            parcel.writeIntArray(arr)
            endHeader(parcel, start)
        }

        /**
         * Appends the whole content of another parcel at the current dataPosition(), using the
         * given parcelableHeader base value.
         *
         * @param parcel         The parcel to write to.
         * @param parcelableHeader The base value for this parcelableHeader.
         * @param parcel2    The parcel whose content is appended.
         * @param optional   Whether an empty header is written for a null parcel.
         */
        @JvmStatic
        fun writeParcel(
            parcel: Parcel,
            parcelableHeader: Int,
            parcel2: Parcel?,
            optional: Boolean
        ) {
            if (parcel2 == null) {
                if (optional) {
                    parcel.writeInt(parcelableHeader or 0)
                }
                return
            }
            val start = beginVariableHeader(parcel, parcelableHeader)
            // Copies parcel2's whole data from offset 0, whatever parcel2's current position is;
            // the block size becomes the number of bytes appended.
            parcel.appendFrom(parcel2, 0, parcel2.dataSize())
            endHeader(parcel, start)
        }

        /**
         * Writes a binder to the parcel, using the given parcelableHeader base value.
         * Does nothing if the binder is null.
         *
         * @param parcel         The parcel to write to.
         * @param parcelableHeader The base value for this parcelableHeader.
         * @param binder   The binder to write.
         */
        @JvmStatic
        fun writeBinder(
            parcel: Parcel,
            parcelableHeader: Int,
            binder: IBinder?
        ) {
            if (binder == null) {
                return
            }
            val start = beginVariableHeader(parcel, parcelableHeader)
            parcel.writeStrongBinder(binder)
            endHeader(parcel, start)
        }

        /**
         * Writes a parcelable object to the parcel at the current dataPosition(), using the
         * given parcelableHeader base value.
         *
         * @param parcel         The parcel to write to.
         * @param parcelableHeader The base value for this parcelableHeader.
         * @param parcelable     The parcelable to write or null.
         * @param parcelableFlags       Flags to write with the parcelable.
         * @param optional       Whether an empty header is written for a null parcelable.
         */
        @JvmStatic
        fun writeParcelable(
            parcel: Parcel,
            parcelableHeader: Int,
            parcelable: Parcelable?,
            parcelableFlags: Int,
            optional: Boolean
        ) {
            if (parcelable == null) {
                if (optional) {
                    parcel.writeInt(parcelableHeader or 0)
                }
                return
            }
            val start = beginVariableHeader(parcel, parcelableHeader)
            // writeToParcel writes straight into parcel, and endHeader then measures however many
            // bytes it produced.
            parcelable.writeToParcel(parcel, parcelableFlags)
            endHeader(parcel, start)
        }

        /**
         * Writes the parcelable prefixed by its size in bytes.
         */
        @JvmStatic
        fun writeParcelableWithSize(parcel: Parcel, parcelable: Parcelable, flags: Int) {
            // Example: at position 200 the placeholder takes 200..203 and content starts at 204;
            // if the content ends at 236, 32 is written at 200 and the position moves back to 236.
            val sizePos = parcel.dataPosition()
            parcel.writeInt(1)
            val startPos = parcel.dataPosition()
            parcelable.writeToParcel(parcel, flags)
            val endPos = parcel.dataPosition()
            parcel.setDataPosition(sizePos)
            parcel.writeInt(endPos - startPos)
            parcel.setDataPosition(endPos)
        }

        /**
         * Writes a list of parcelables to the parcel at the current dataPosition(), each
         * prefixed by its size; null elements are written as 0.
         *
         * @param parcel         The parcel to write to.
         * @param parcelableHeader The base value for this parcelableHeader.
         * @param list           An list of parcels to write.
         * @param optional       Whether an empty header is written for a null list.
         * @param T              The type of the list.
         */
        @JvmStatic
        fun <T : Parcelable?> writeList(
            parcel: Parcel,
            parcelableHeader: Int,
            list: List<T>?,
            optional: Boolean
        ) {
            if (list == null) {
                if (optional) {
                    parcel.writeInt(parcelableHeader or 0)
                }
                return
            }
            val start = beginVariableHeader(parcel, parcelableHeader)
            val n: Int = list.size
            // The count goes first, inside the block, so a reader knows how many entries follow;
            // every element is written with flags 0.
            parcel.writeInt(n)
            for (i in 0 until n) {
                val obj = list[i]
                if (obj == null) {
                    parcel.writeInt(0)
                } else {
                    writeParcelableWithSize(parcel, obj, 0)
                }
            }
            endHeader(parcel, start)
        }

        /**
         * Same layout as writeList, but each element gets parcelableFlags, and a null array writes
         * nothing, with no optional header.
         */
        @JvmStatic
        fun <T : Parcelable?> writeParcelableArray(
            parcel: Parcel,
            parcelableHeader: Int,
            array: Array<T>?,
            parcelableFlags: Int
        ) {
            if (array == null) {
                return
            }
            val start = beginVariableHeader(parcel, parcelableHeader)
            val N: Int = array.size
            parcel.writeInt(N)
            for (i in 0 until N) {
                val parcelable = array[i]
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    writeParcelableWithSize(parcel, parcelable, parcelableFlags)
                }
            }
            endHeader(parcel, start)
        }

        /**
         * Returns the boxed wrapper class for a primitive class and the class itself otherwise.
         * Example: Int::class gives the primitive int class from .java, whose name "int" maps to
         * java.lang.Integer; String::class comes back unchanged.
         */
        @JvmStatic
        fun toJavaClass(kClass: KClass<*>): Class<*> {
            val jClass: Class<*> = kClass.java
            return if (jClass.isPrimitive) {
                when (jClass.name) {
                    "double" -> java.lang.Double::class.java
                    "int" -> java.lang.Integer::class.java
                    "byte" -> java.lang.Byte::class.java
                    "char" -> java.lang.Character::class.java
                    "long" -> java.lang.Long::class.java
                    "void" -> java.lang.Void::class.java
                    "boolean" -> java.lang.Boolean::class.java
                    "float" -> java.lang.Float::class.java
                    "short" -> java.lang.Short::class.java
                    else -> jClass
                }
            } else {
                jClass
            }
        }

        /**
         * Checks rows from..to-1 of one column for any cell equal to 1. from is raised to 0 and to
         * is lowered to the row count, so out-of-range bounds are clipped, and an empty span
         * returns true.
         */
        @JvmStatic
        fun isColumnClear(img: Array<ByteArray>, col: Int, from: Int, to: Int): Boolean {
            var row = Math.max(from, 0)
            val rows = Math.min(to, img.size)

            while (row < rows) {
                if (img[row][col].toInt() == 1) {
                    return false
                }
                ++row
            }

            return true
        }

        /**
         * The one-row form of isColumnClear, with the same clipping and the same true result for
         * an empty span.
         */
        @JvmStatic
        fun isRangeClear(img: ByteArray, from: Int, to: Int): Boolean {
            var i = Math.max(from, 0)
            val n = Math.min(to, img.size)

            while (i < n) {
                if (img[i].toInt() == 1) {
                    return false
                }
                ++i
            }

            return true
        }

        /**
         * Penalty for runs of five or more equal cells in a row or column.
         */
        @JvmStatic
        fun calculatePenalty(cm: ByteMatrix, isHor: Boolean): Int {
            // level counts the current run and lastBit holds its value; both are reset at the
            // start of each line, so a run never continues across lines.
            var level = 0
            var lastBit = -1
            // Horizontal mode walks each row across its columns, and vertical mode walks each
            // column down its rows.
            val outerLimit = if (isHor) {
                cm.height
            } else {
                cm.width
            }
            val innerLimit = if (isHor) {
                cm.width
            } else {
                cm.height
            }
            val ba = cm.array
            var penalty = 0
            for (l in 0 until outerLimit) {
                lastBit = -1
                level = 0
                for (i in 0 until innerLimit) {
                    val bit = if (isHor) {
                        ba[l][i]
                    } else {
                        ba[i][l]
                    }
                    if (bit.toInt() == lastBit) {
                        ++level
                    } else {
                        // A finished run of n cells with n of at least 5 adds 3 + (n - 5): five
                        // cells add 3, seven add 5, and shorter runs add nothing.
                        if (level >= 5) {
                            penalty += 3 + (level - 5)
                        }
                        lastBit = bit.toInt()
                        level = 1
                    }
                }
                // Scores the run still open at the line's end, which the else branch above never
                // reaches.
                if (level >= 5) {
                    penalty += 3 + (level - 5)
                }
            }
            return penalty
        }

        /**
         * Returns an array of capacity nulls; a negative capacity throws IllegalArgumentException
         * from require before anything is allocated.
         */
        @JvmStatic
        fun createArray(capacity: Int): Array<Any?> {
            require(capacity >= 0) { "capacity must be non-negative." }
            return arrayOfNulls(capacity)
        }

        /**
         * Stores [item2] next to [item]: a single value, or an ArrayList once there are several.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun appendItem(item: Any?, item2: Any?): Any? {
            // Callers must keep the returned value and pass it back on the next call. Example:
            // null then "a" gives "a"; "a" then "b" gives a new list [a, b]; that list then "c"
            // returns the same list, now [a, b, c]. An item that already is an ArrayList is
            // treated as the collected list and appended to in place.
            val list: Any?
            if (item == null) {
                list = item2
            } else if (item is ArrayList<*>) {
                (item as ArrayList<Any?>).add(item2)
                list = item
            } else {
                // Capacity 4 leaves room for two more items before the list has to grow.
                val newList = ArrayList<Any?>(4)
                newList.add(item)
                newList.add(item2)
                list = newList
            }
            return list
        }

        @JvmStatic
        fun convertToInt(dp: Int): Int {
            // The result of DensityUtil.dpToPx is narrowed with toInt, so a fractional pixel count
            // is cut toward zero, not rounded.
            return DensityUtil.dpToPx(dp.toFloat()).toInt()
        }

        /** Same as [convertToInt]: dp to whole pixels. */
        @JvmStatic
        fun dpToPx(dp: Int): Int = convertToInt(dp)

        /** [dpToPx] under the name the comment list's sort popup uses. */
        fun dp2px(dp: Int): Int = dpToPx(dp)

        /**
         * Nulls one slot; an index outside the array throws ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        fun clearElement(array: Array<Any?>, index: Int) {
            array[index] = null
        }

        /**
         * Clears fromIndex up to but not including toIndex; when fromIndex is at or past toIndex,
         * nothing is cleared.
         */
        @JvmStatic
        fun clearRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
            for (index in fromIndex until toIndex) {
                clearElement(array, index)
            }
        }

        @JvmStatic
        fun addSuppressed(th: Throwable, exception: Throwable) {
            // Throwable.addSuppressed throws IllegalArgumentException when a throwable is asked to
            // suppress itself, so the identity check skips that case.
            if (th !== exception) {
                th.addSuppressed(exception)

            }
        }
    }
}
