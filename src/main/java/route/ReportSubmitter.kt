package route

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.home.channel.ChannelRecommendActivity
import app.framework.common.ui.home.discount.DiscountActivity
import app.framework.common.ui.home.more.HomeMoreActivity
import app.framework.common.ui.home.recommend.SubRecommendActivity
import app.framework.common.ui.home.tag.TagBookListActivity
import app.framework.common.ui.main.MainActivity
import app.framework.common.ui.message.NotificationActivity
import app.framework.common.ui.payment.PayActivity
import app.framework.common.ui.ranking.more.RankingMoreActivity
import app.framework.common.ui.reader.ReaderActivity
import app.framework.common.ui.rewards.RewardsActivity
import app.framework.common.ui.search.SearchActivity
import app.framework.common.ui.web.ExternalWebActivity

/**
 * The in-app link router. A link is noveldawn://navigation/<path> (the navigation scheme and
 * host of the app's strings; any host of the storyreader scheme is taken the same way) or an
 * http(s) page. The path's first segment picks the screen, which reads the rest of the link
 * (ids in the path, parameters in the query) from its intent data:
 * home, genre (main screen tabs), h5 and act (?url= in the web screen), lottery (rewards),
 * tagbooks, novel/read/<book>[/<chapter>] (reader), novel/<book> (book detail), more/<id>,
 * recommend/<id>, channel/<id>, discount/zone/<id>, ranking/<type>, notification/<type>,
 * search, pay. A web page opens in the web screen.
 */
class ReportSubmitter {

    /**
     * Opens the screen [url] names; [source] is added as the link's source_page when it has
     * none, and [extras] go on the intent. False when no screen handles the link.
     */
    /** [navigate] under the name the exclusive page's click listener calls. */
    fun openLink(context: Context, url: String?, source: String = "", extras: Bundle? = null): Boolean =
        navigate(context, url, source, extras)

    @JvmOverloads
    fun navigate(context: Context, url: String?, source: String = "", extras: Bundle? = null): Boolean {
        if (url.isNullOrBlank()) return false
        var uri = Uri.parse(url)
        val target = target(uri) ?: return false
        val intent = Intent(context, target)
        if (uri.scheme == "http" || uri.scheme == "https") {
            intent.putExtra("url", url)
        } else {
            if (source.isNotEmpty() && uri.getQueryParameter("source_page") == null) {
                uri = uri.buildUpon().appendQueryParameter("source_page", source).build()
            }
            intent.data = uri
        }
        extras?.let { intent.putExtras(it) }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }

    companion object {
        private const val SCHEME = "noveldawn"
        private const val WEB_SCHEME = "storyreader"

        @JvmStatic
        fun canHandle(url: String?): Boolean = !url.isNullOrBlank() && target(Uri.parse(url)) != null

        private fun target(uri: Uri): Class<out Activity>? {
            when (uri.scheme) {
                "http", "https" -> return ExternalWebActivity::class.java
                SCHEME, WEB_SCHEME -> {}
                else -> return null
            }
            val segments = uri.pathSegments
            return when (segments.firstOrNull()) {
                "home", "genre" -> MainActivity::class.java
                "h5", "act" -> ExternalWebActivity::class.java
                "lottery" -> RewardsActivity::class.java
                "tagbooks" -> TagBookListActivity::class.java
                "novel" -> when {
                    segments.getOrNull(1) == "read" -> ReaderActivity::class.java
                    segments.size > 1 -> BookDetailActivity::class.java
                    else -> null
                }
                "more" -> HomeMoreActivity::class.java
                "recommend" -> SubRecommendActivity::class.java
                "channel" -> ChannelRecommendActivity::class.java
                "discount" -> DiscountActivity::class.java
                "ranking" -> RankingMoreActivity::class.java
                "notification" -> NotificationActivity::class.java
                "search" -> SearchActivity::class.java
                "pay" -> PayActivity::class.java
                else -> null
            }
        }
    }
}
