/*
 * Sends the app's analytics events to two sinks held in this singleton: a Facebook SDK
 * AppEventsLogger and a PlatformAnalytics instance. Most methods log a fixed event name with a
 * small parameter bundle to the logger and then make the matching PlatformAnalytics call. Some
 * reach only the logger, and the vararg methods at the end only forward to AnalyticsHelper.send
 * under their own name. Both trackers must be assigned through fbLogger and analytics before any
 * logging method runs, because reading an unset lateinit field throws.
 */
package group.deny.app.analytics

import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.core.os.bundleOf
import com.facebook.appevents.AppEventsLogger
import group.deny.platform_api.PlatformAnalytics
import java.math.BigDecimal
import java.util.Currency

@SuppressLint("StaticFieldLeak")
internal object BookEventTracker {
  lateinit var mAnalytics: PlatformAnalytics
  lateinit var mFbLogger: AppEventsLogger
  /** The two trackers under the names the application's start sets them by. */
  var fbLogger: AppEventsLogger
    get() = mFbLogger
    set(value) { mFbLogger = value }
  var analytics: PlatformAnalytics
    get() = mAnalytics
    set(value) { mAnalytics = value }
  lateinit var preferences: SharedPreferences

  @JvmStatic
  fun logPurchase(amount: Long, currency: String, chapterId: String?) {
    val logger = mFbLogger
    // amount is in millionths of a currency unit: 4_990_000 becomes 4.99 for the Facebook
    // purchase, while PlatformAnalytics receives the raw 4_990_000.
    val purchaseAmount = BigDecimal(amount / 1_000_000.0)
    // This throws IllegalArgumentException for a code that is not an ISO 4217 currency, before
    // either tracker has been called.
    val purchaseCurrency = Currency.getInstance(currency)
    val params = bundleOf(
        "fb_content_type" to "product",
        "fb_content_id" to chapterId,
    )
    logger.logPurchase(purchaseAmount, purchaseCurrency, params)
    mAnalytics.purchase(amount, currency)
  }

  /** Track registration event */
  @JvmStatic
  fun logRegistration() {
    mFbLogger.logEvent("fb_mobile_complete_registration")
    mAnalytics.login()
  }

  /** Track search event */
  @JvmStatic
  fun logSearch() {
    mFbLogger.logEvent("fb_mobile_search")
    mAnalytics.searchClick()
  }

  /** Log rate event */
  @JvmStatic
  fun logRate(position: String) {
    mFbLogger.logEvent(
        "fb_mobile_rate",
        if (position.isNotEmpty()) bundleOf("position" to position) else null,
    )
    mAnalytics.rate(position)
  }

  /**
   * Only the Facebook logger sees this event, and the currency parameter is fixed to USD.
   */
  fun logAddToCart(chapterId: String?) {
    mFbLogger.logEvent(
        "fb_mobile_add_to_cart",
        bundleOf(
            "fb_content_type" to "product",
            "fb_content_id" to chapterId,
            "fb_currency" to "USD",
        ),
    )
  }

  @JvmStatic
  fun addToWishlist(bookId: String) {
    // This logs to Facebook through logAddToWishlist first and then to PlatformAnalytics; calling
    // logAddToWishlist alone skips the second step.
    logAddToWishlist(bookId)
    mAnalytics.addToWishlist()
  }

  /** Log add to wishlist event */
  @JvmStatic
  fun logAddToWishlist(bookId: String) {
    mFbLogger.logEvent(
        "fb_mobile_add_to_wishlist",
        bundleOf(
            "fb_content_type" to "product",
            "fb_content_id" to bookId,
            "fb_currency" to "USD",
        ),
    )
  }

  fun logBannerClick(eventId: String) {
    mFbLogger.logEvent(
        "event_banner_click",
        bundleOf(
            "position" to "19",
            "event_id" to eventId,
        ),
    )
  }

  fun logMineBannerClick() {
    mFbLogger.logEvent(
        "banner_click",
        bundleOf("position" to "mine"),
    )
    mAnalytics.bannerClick("mine")
  }

  fun logCartAddType(str: String?) {
    // This uses the same event name as logAddToCart but carries a type parameter instead. A null
    // str goes into the bundle as null and reaches addToCart as an empty string.
    mFbLogger.logEvent("fb_mobile_add_to_cart", bundleOf("type" to str))
    mAnalytics.addToCart(str.orEmpty())
  }

  fun logUnlockView() {
    mFbLogger.logEvent("view_pay", bundleOf("position" to "unlock"))
    mAnalytics.viewPay("unlock")
  }

  // Events the screens report that have no Facebook counterpart go to AnalyticsHelper.
  @JvmStatic
  fun homeChannelClick(vararg args: Any?) = AnalyticsHelper.send("homeChannelClick", args)

  @JvmStatic
  fun logChannelListTagClick(vararg args: Any?) = AnalyticsHelper.send("logChannelListTagClick", args)

  @JvmStatic
  fun logEditEvent(vararg args: Any?) = AnalyticsHelper.send("logEditEvent", args)

  @JvmStatic
  fun logEvent(vararg args: Any?) = AnalyticsHelper.send("logEvent", args)

  @JvmStatic
  fun logEventDialogShow(vararg args: Any?) = AnalyticsHelper.send("logEventDialogShow", args)

  @JvmStatic
  fun logSendGiftClickEvent(vararg args: Any?) = AnalyticsHelper.send("logSendGiftClickEvent", args)

  @JvmStatic
  fun logShareClick(vararg args: Any?) = AnalyticsHelper.send("logShareClick", args)

  @JvmStatic
  fun logTagsClick(vararg args: Any?) = AnalyticsHelper.send("logTagsClick", args)

  @JvmStatic
  fun report(vararg args: Any?) = AnalyticsHelper.send("report", args)

  @JvmStatic
  fun setOperationId(vararg args: Any?) = AnalyticsHelper.send("setOperationId", args)

  @JvmStatic
  fun showPopbookClick(vararg args: Any?) = AnalyticsHelper.send("showPopbookClick", args)

  @JvmStatic
  fun trackAddToLibrary(vararg args: Any?) = AnalyticsHelper.send("trackAddToLibrary", args)

  @JvmStatic
  fun trackLoginSuccess(vararg args: Any?) = AnalyticsHelper.send("trackLoginSuccess", args)

  @JvmStatic
  fun trackProductView(vararg args: Any?) = AnalyticsHelper.send("trackProductView", args)

  @JvmStatic
  fun trackShelfDrag(vararg args: Any?) = AnalyticsHelper.send("trackShelfDrag", args)
}
