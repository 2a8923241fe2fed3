/*
 * Turns taps on home-screen items into navigation and analytics events, choosing the action by the
 * integer kind passed to onClick and by the runtime type of data. Most branches hand a link to a
 * new ReportSubmitter, and when its navigate call returns false they open LoginActivity with
 * source_page set to home. Kind 1 instead stores pager info in BookDetailCache under a recommend
 * id, then starts BookDetailActivity with that same id so the detail screen can find the entry.
 * Kinds with no branch do nothing, and null data skips every branch body except the logging in
 * kinds 1 and 9 that sits outside the data check.
 */
package app.framework.common.ui.home

import android.content.Intent

import androidx.core.os.bundleOf

import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.bookdetail.BookDetailCache
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.home.tag.TagBookListActivity
import app.framework.common.ui.login.LoginActivity

import app.model.ActOperation
import app.model.Book
import app.model.BookDetailTopBook
import app.model.BookDetailViewPagerInfo
import app.model.StoreRecommend
import app.model.StoreRecommendBanner
import app.model.Topic

import route.ReportSubmitter

import app.support.AppHelper

import group.deny.app.analytics.AnalyticsHelper
import group.deny.app.analytics.BookEventTracker

/**
 * The fragment is used only for its context and to start activities, so onClick must run while it
 * is attached, because requireContext throws IllegalStateException otherwise.
 */
class HomeItemClickListener(private val fragment: HomeFragment) : EpoxyOnItemClickListener {
    /**
     * sensorData only feeds the kind 1 book click log, with 0 used for missing indexes; the
     * recommendId parameter only feeds the kind 1 recommend log.
     */
    override fun onClick(kind: Int, data: Any?, recommendId: String?, sensorData: ItemSensorData?) {
        when (kind) {
            0 -> data?.also {
                if (it is String) {
                    // Kind 0 logs the more click whatever the navigation result; a false result
                    // also sends the user to login.
                    val result = ReportSubmitter().navigate(fragment.requireContext(), it, "home")
                    AppHelper.logMoreClick(it, "home")
                    if (!result) {
                        fragment.startActivity(
                            Intent(fragment.requireContext(), LoginActivity::class.java)
                                .putExtra("source_page", "home")
                        )
                    }
                }
            }

            1 -> {
                data?.also {
                    // Kind 1 expects a Pair of a book id and either a recommend id string or a
                    // StoreRecommend; a first element that is not a String throws
                    // ClassCastException.
                    if (it is Pair<*, *>) {
                        val bookId=it.first as String
                        // Inside this block the name shadows the parameter. Example: a
                        // StoreRecommend with posId 12 gives "12", and any other second value
                        // gives "0".
                        val recommendId =
                            if (it.second is String) {
                                it.second as String
                            } else if (it.second is StoreRecommend) {
                                (it.second as StoreRecommend).posId.toString()
                            } else {
                                "0"
                            }
                        // Only a StoreRecommend supplies the sibling books for the top of the
                        // detail pager; otherwise the list stays empty.
                        val topBooks = arrayListOf<Book>()
                        if (it.second is StoreRecommend) {
                            topBooks.addAll((it.second as StoreRecommend).books)
                        }
                        // Books with no vertical cover get an empty string rather than null.
                        val bookDetailViewPagerInfo =
                            BookDetailViewPagerInfo(
                                bookId,
                                topBooks = topBooks.map { book ->
                                    BookDetailTopBook(
                                        book.cover?.vert ?: "",
                                        book.id,
                                    )
                                })
                        // The cache is written before the activity starts and under the same id
                        // that is passed to it as an Int, so the two keys agree; toInt throws
                        // NumberFormatException on a non-numeric id.
                        BookDetailCache.putBook(recommendId, bookDetailViewPagerInfo)
                        BookDetailActivity.start(
                            fragment.requireContext(),
                            bookId,
                            "home",
                            recommendId.toInt(),
                        )
                        AnalyticsHelper.logBookClick(
                            sensorData?.indexInGroup ?: 0,
                            sensorData?.indexInPage ?: 0,
                            sensorData?.recommendId,
                            "home",
                            bookId,
                        )
                    }
                }
                // This uses the onClick parameter, not the id resolved from the pair, and it runs
                // even when data is null.
                if (recommendId != null) {
                    AppHelper.logRecommendClick(recommendId, "home")
                }
            }

            3 -> data?.also {
                if (it is String) {
                    // Kind 3 behaves like kind 0 without the more-click log.
                    if (!ReportSubmitter().navigate(fragment.requireContext(), it, "home")) {
                        fragment.startActivity(
                            Intent(fragment.requireContext(), LoginActivity::class.java)
                                .putExtra("source_page", "home")
                        )
                    }
                }
            }

            5 -> data?.also {
                if (it is ActOperation) {
                    val submitter = ReportSubmitter()
                    val result = submitter.navigate(fragment.requireContext(), it.url, "home")
                    // The event_banner_click event carrying the operation id is sent only when
                    // navigation succeeds, while the banner_click event and the bannerClick call
                    // below are sent either way.
                    if (result) {
                        val eventId = it.id.toString()
                        BookEventTracker.mFbLogger.logEvent(
                            "event_banner_click",
                            bundleOf(
                                Pair("position", "21"),
                                Pair("event_id", eventId),
                            ),
                        )
                    }
                    if (!result) {
                        fragment.startActivity(
                            Intent(fragment.requireContext(), LoginActivity::class.java)
                                .putExtra("source_page", "home")
                        )
                    }
                    BookEventTracker.mFbLogger.logEvent(
                        "banner_click",
                        bundleOf(
                            Pair("position", "home_text"),
                        ),
                    )
                    BookEventTracker.mAnalytics.bannerClick("home_text")
                }
            }

            6 -> {
                data?.also {
                    if (it is Topic) {
                        val submitter = ReportSubmitter()
                        val result = submitter.navigate(fragment.requireContext(), it.link, "home")
                        // Kind 6 accepts a Topic, logged with empty event and group ids, or a
                        // StoreRecommendBanner handled as in kind 7; each block runs only when
                        // data has its type.
                        AnalyticsHelper.logBannerItemClick(it.id, it.popPosition, "", "")
                        if (!result) {
                            fragment.startActivity(
                                Intent(fragment.requireContext(), LoginActivity::class.java)
                                    .putExtra("source_page", "home")
                            )
                        }
                    }
                }
                data?.also {
                    if (it is StoreRecommendBanner) {
                        val submitter = ReportSubmitter()
                        val result =
                            submitter.navigate(fragment.requireContext(), it.appLink, "home")
                        BookEventTracker.mFbLogger.logEvent(
                            "banner_click",
                            bundleOf(
                                Pair("position", "home_recommend"),
                            ),
                        )
                        BookEventTracker.mAnalytics.bannerClick("home_recommend")
                        AnalyticsHelper.logBannerItemClick(
                            it.id,
                            it.popPosition,
                            it.eventId,
                            it.groupId,
                        )
                        if (!result) {
                            fragment.startActivity(
                                Intent(fragment.requireContext(), LoginActivity::class.java)
                                    .putExtra("source_page", "home")
                            )
                        }
                    }
                }
            }

            // Kind 7 logs the banner under home_recommend before it checks the navigation result,
            // so a tap that ends at login still counts.
            7 -> data?.also {
                if (it is StoreRecommendBanner) {
                    val submitter = ReportSubmitter()
                    val result =
                        submitter.navigate(fragment.requireContext(), it.appLink, "home")
                    BookEventTracker.mFbLogger.logEvent(
                        "banner_click",
                        bundleOf(
                            Pair("position", "home_recommend"),
                        ),
                    )
                    BookEventTracker.mAnalytics.bannerClick("home_recommend")
                    AnalyticsHelper.logBannerItemClick(
                        it.id,
                        it.popPosition,
                        it.eventId,
                        it.groupId,
                    )
                    if (!result) {
                        fragment.startActivity(
                            Intent(fragment.requireContext(), LoginActivity::class.java)
                                .putExtra("source_page", "home"),
                        )
                    }
                }
            }

            8 -> {
                data?.also {
                    if (it is Pair<*, *>) {
                        // Kind 8 expects a Pair of two Strings for the tag book list; other
                        // element types throw ClassCastException.
                        TagBookListActivity.navigateToTagBooks(
                            fragment.requireContext(),
                            it.first as String,
                            it.second as String,
                        )
                    }
                    // The guess-tag events are logged for any non-null data, even data that is not
                    // a Pair.
                    BookEventTracker.mFbLogger.logEvent("home_guess_tag_click")
                    BookEventTracker.mAnalytics.homeGuessTagClick()
                }
            }

            9 -> {
                data?.also {
                    if (it is String) {
                        val submitter = ReportSubmitter()
                        // The navigation result is ignored here, so a failed navigation does not
                        // open login.
                        submitter.navigate(fragment.requireContext(), it, "home")
                    }
                }
                // These events are logged on every kind 9 tap, even when data is null.
                BookEventTracker.mFbLogger.logEvent("tags_click", bundleOf(Pair("position", "home")))
                BookEventTracker.mAnalytics.tagsClick("home")
            }

            10 -> {
                // 频道点击
                data?.also {
                    // Each half of the pair is handled on its own, so a pair with only a String
                    // name still logs the channel click without navigating.
                    if (it is Pair<*, *> && it.first != null && it.first is String) {
                        val submitter = ReportSubmitter()
                        submitter.navigate(fragment.requireContext(), it.first as String, "home")
                    }
                    if (it is Pair<*, *> && it.second != null && it.second is String) {
                        val channelName = it.second as String
                        BookEventTracker.mFbLogger.logEvent(
                            "home_channel_click",
                            bundleOf(
                                Pair("name", channelName),
                            ),
                        )
                        BookEventTracker.mAnalytics.homeChannelClick(channelName)
                    }
                }
            }
        }
    }
}
