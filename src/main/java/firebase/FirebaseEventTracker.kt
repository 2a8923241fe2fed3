/*
 * Turns each PlatformAnalytics callback into a Firebase Analytics event name plus optional
 * parameters, then logs it through one of three private report overloads. The vararg overload
 * sends a null bundle when called with no pairs. The nullable-Pair overload sends a null bundle
 * when the pair is null, which rate and share use for an empty position. The lambda overload, used
 * only by purchase, fills a fresh Bundle directly. Several callbacks share one event name and
 * differ only by their "position" value.
 */
package firebase

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import group.deny.platform_api.PlatformAnalytics
import java.math.BigDecimal

class FirebaseEventTracker(context: Context) : PlatformAnalytics {
    /**
     * Uses the application context, so the tracker does not keep the Context it was built with.
     */
    private val analytics = FirebaseAnalytics.getInstance(context.applicationContext)

    override fun detailReportClick(position: String) =
        report("detail_report_click", "position" to position)

    override fun libBookLongClick(dir: Boolean) = report("lib_book_long_click", "dir" to dir)

    override fun purchase(price: Long, currency: String) =
        report("purchase", {
            // Divides by one million and rounds half-up to five decimals; for example, price
            // 1234567 gives 1.234567, which becomes 1.23457.
            putDouble(FirebaseAnalytics.Param.VALUE, BigDecimal(price / 1e6).setScale(5, BigDecimal.ROUND_HALF_UP).toDouble())
            putString(FirebaseAnalytics.Param.CURRENCY, currency)
        })

    override fun addToCart(type: String) = report("add_to_cart", "type" to type)
    /**
     * The conditional has type Pair?, so this resolves to the nullable-entry overload; an empty
     * position logs "rate" with no bundle at all rather than with an empty string.
     */
    override fun rate(position: String) = report("rate", if (position.isNotEmpty()) "position" to position else null)
    override fun recommendBookClick(position: String) =
        report("recommend_book_click", "position" to position)

    /**
     * bundleOf stores the Int count as an int value under "count".
     */
    override fun unlockBulk(bookCount: Int) = report("unlock_bulk", "count" to bookCount)
    override fun earnRewardClick() = report("earn_reward_click", "position" to " menu")

    /**
     * Logs the same event name as recommendBookClick; only the fixed position "detail" tells the
     * two apart.
     */
    override fun recommendBookFromDetail() =
        report("recommend_book_click", "position" to "detail")

    /**
     * Logs the same event as tagsClick, with the position fixed to "detail".
     */
    override fun tagsClickDetail() = report("tags_click", "position" to "detail")

    override fun rankingClick(position: String) =
        report("ranking_click", "position" to position)

    override fun commentLike() = report("comment_like", "position" to "detail")
    override fun sendGiftClick(position: String) =
        report("send_gift_click", "position" to position)

    override fun commentNew() = report("comment_new", "position" to "detail")

    override fun tagsClick(position: String) = report("tags_click", "position" to position)

    /**
     * Uses Firebase's predefined search event, also logged by searchClick but there without
     * parameters.
     */
    override fun searchFeatured() = report(FirebaseAnalytics.Event.SEARCH, "position" to "featured")
    override fun bannerClick(position: String) =
        report("banner_click", "position" to position)

    override fun featuredNotificationClick() =
        report("featured_notification_click", "position" to "featured")

    /**
     * Of the four wishlist callbacks, only this one adds a position, so addToWishlist,
     * addToWishlistShelf and addToWishlistBook cannot be told apart in the logged data.
     */
    override fun addToWishlistDetail() =
        report(FirebaseAnalytics.Event.ADD_TO_WISHLIST, "position" to "detail")

    override fun viewPay(position: String) = report("view_pay", "position" to position)

    /**
     * The Boolean goes into the bundle as a boolean, like dir in libBookLongClick.
     */
    override fun unlockBook(auto: Boolean) = report("unlock_book", "auto" to auto)
    /**
     * Stores the value under "name", not under "position" like most other events.
     */
    override fun homeChannelClick(type: String) = report("home_channel_click", "name" to type)
    override fun share(position: String) = report(
        FirebaseAnalytics.Event.SHARE,
        if (position.isNotEmpty()) "position" to position else null
    )

    /**
     * No pairs are passed, so the vararg overload sees an empty array and logs with a null bundle.
     */
    override fun homeGuessTagClick() = report("home_guess_tag_click")

    override fun channelListTagClick() = report("channel_list_tag_click")

    override fun channelRankingMore() = report("channel_ranking_more")

    override fun helpCenterClick() = report("help_center_click")

    override fun addToWishlist() = report(FirebaseAnalytics.Event.ADD_TO_WISHLIST)

    override fun mineRatingClick() = report("mine_rating_click")

    override fun libHistoryClick() = report("lib_history_click")

    override fun homeRankingMore() = report("home_ranking_more")

    override fun libUpdateCollectionName() =
        report("lib_update_collection_name")

    override fun channelListClick() = report("channel_list_click")

    override fun detailCatalogClick() = report("detail_catalog_click")

    override fun mineProfileClick() = report("mine_profile_click")

    override fun libDiaMenuMoveOut() = report("lib_dia_menu_move_out")

    override fun detailWriterBookClick() = report("detail_writer_book_click")

    override fun homeRecommendMore() = report("home_recommend_more")

    override fun libDragSort() = report("lib_drag_sort")

    override fun detailTopfunsClick() = report("detail_topfuns_click")

    override fun channelRecommendMore() = report("channel_recommend_more")

    override fun detailWriterClick() = report("detail_writer_click")

    override fun unlockBulkClick() = report("unlock_bulk_click")

    override fun libDiaMenuCatalog() = report("lib_dia_menu_catalog")

    override fun libDeleteBook() = report("lib_delete_book")

    override fun detailRead() = report("detail_read")

    override fun tagBookClick() = report("tag_book_click")

    override fun detailCommentMore() = report("detail_comment_more")

    override fun profileUpdateAvatar() = report("profile_update_avatar")

    override fun homeGuessClick() = report("home_guess_click")

    override fun settingsClick() = report("settings_click")

    override fun addToWishlistShelf() = report(FirebaseAnalytics.Event.ADD_TO_WISHLIST)

    override fun readingPrefClick() = report("reading_pref_click")

    override fun genresBookClick() = report("genres_book_click")

    override fun searchClick() = report(FirebaseAnalytics.Event.SEARCH)

    override fun libDiaMenuDetail() = report("lib_dia_menu_detail")

    override fun login() = report(FirebaseAnalytics.Event.LOGIN)

    override fun detailAuthorClick() = report("detail_author_click")

    override fun mineLoginSkip() = report("mine_login_skip")

    override fun libDiaMenuRead() = report("lib_dia_menu_read")

    override fun levelUp() = report("level_up")

    override fun libEditClick() = report("lib_edit_click")

    override fun genresClick() = report("genres_click")

    override fun mineNotificationClick() = report("mine_notification_click")

    override fun addToWishlistBook() = report(FirebaseAnalytics.Event.ADD_TO_WISHLIST)

    override fun libDiaMenuDelete() = report("lib_dia_menu_delete")

    // Events without parameters are logged without a bundle.
    private fun report(event: String, vararg params: Pair<String, Any?>) =
        analytics.logEvent(event, if (params.isEmpty()) null else bundleOf(*params))

    /**
     * The bundle is always non-null here, even if the block adds nothing.
     */
    private fun report(event: String, block: Bundle.() -> Unit) =
        analytics.logEvent(event, Bundle().apply(block))

    /**
     * A null entry logs the event with no bundle; a non-null entry becomes a one-key bundle.
     */
    private fun report(event: String, entry: Pair<String, Any?>?) =
        analytics.logEvent(event, entry?.let { bundleOf(it) })
}
