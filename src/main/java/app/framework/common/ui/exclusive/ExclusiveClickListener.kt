/*
 * Routes taps on this screen's Epoxy items to navigation. The caller passes a case code as
 * position and a payload whose type each case checks before acting. Link cases ask
 * ReportSubmitter.openLink first; when it returns false, most of them start LoginActivity with a
 * source page and the link as login_uri. Book taps cache a BookDetailViewPagerInfo under the
 * position id, open BookDetailActivity and report the click to analytics. Tag taps open
 * TagBookListActivity, and every case runs against the owning fragment's context and channelName.
 */
package app.framework.common.ui.exclusive

import android.content.Intent
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.bookdetail.BookDetailCache
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.home.tag.TagBookListActivity
import app.framework.common.ui.login.LoginActivity
import group.deny.app.analytics.AnalyticsHelper
import group.deny.app.analytics.BookEventTracker
import link.ReportSubmitter
import app.model.Book
import app.model.BookDetailTopBook
import app.model.BookDetailViewPagerInfo
import app.model.StoreRecommend
import app.model.StoreRecommendBanner
import app.model.Topic

/**
 * 精选模块点击监听器
 */
class ExclusiveClickListener(val fragment: ExclusiveFragment) : EpoxyOnItemClickListener {

    /**
     * position is read as a case code, not a list index. Only 0, 1, 3, 6, 7, 8, 9 and 10 are
     * handled, and any other value does nothing. A branch whose payload has a different type is
     * skipped without any effect.
     */
    override fun onClick(
        position: Int,
        data: Any?,
        tag: String?,
        sensorData: ItemSensorData?
    ) {
        // run makes the fragment the receiver, so requireContext, startActivity and channelName
        // below are the fragment's. requireContext throws IllegalStateException once the fragment
        // is no longer attached.
        fragment.run {
            when (position) {
                // Plain link case: a false result from openLink sends the user to login, tagged
                // with this channel and keeping the link as login_uri.
                0 -> {
                    if (data is String) {
                        val isChecked =
                            ReportSubmitter().openLink(
                                requireContext(),
                                data,
                                channelName
                            )
                        if (!isChecked) {
                            val intent = Intent(requireContext(), LoginActivity::class.java)
                            intent.putExtra("source_page", channelName)
                            intent.putExtra("login_uri", data)
                            startActivity(intent)
                        }
                    }
                }

                1 -> {
                    if (data is Pair<*, *>) {
                        // The first element must be the book id. A first element that is not a
                        // String throws ClassCastException instead of being skipped.
                        val bookId = data.first as String

                        val topBooks = ArrayList<Book>()
                        // posId is taken from a String second element as given, or from a
                        // StoreRecommend's posId (whose books also fill topBooks), and is "0"
                        // otherwise. For example, a StoreRecommend with posId 12 and three books
                        // yields key "12" with three top books.
                        val posId = when {
                            data.second is String -> {
                                data.second as String
                            }

                            data.second is StoreRecommend -> {
                                val recommend = data.second as StoreRecommend
                                topBooks.addAll(recommend.books)
                                recommend.posId.toString()
                            }

                            else -> "0"
                        }

                        // 构建推荐列表信息并缓存下来备用
                        BookDetailCache.putBook(
                            posId,
                            BookDetailViewPagerInfo(
                                bookId = bookId,
                                topBooks = topBooks.map { book ->
                                    BookDetailTopBook(book.cover?.vert ?: "", book.id)
                                }
                            )
                        )
                        // The cache entry is written before the activity starts, under the same
                        // posId it receives. posId.toInt() throws NumberFormatException if a
                        // String second element is not a whole number.
                        BookDetailActivity.start(
                            requireContext(),
                            bookId,
                            channelName,
                            posId.toInt()
                        )

                        // 上报事件
                        val indexInGroup = sensorData?.indexInGroup ?: 0
                        // Without sensorData the click is still reported, with both indexes 0 and
                        // a null recommendId.
                        val indexInPage = sensorData?.indexInPage ?: 0
                        val recommendId = sensorData?.recommendId
                        AnalyticsHelper.trackBookClick(
                            indexInGroup,
                            indexInPage,
                            recommendId,
                            channelName,
                            bookId
                        )
                    }
                }

                3 -> {
                    if (data is String) {
                        // Unlike case 0, the source is fixed to "home" and no login_uri is passed
                        // to the login screen.
                        val isChecked = ReportSubmitter().openLink(
                            requireContext(),
                            data,
                            "home"
                        )
                        if (!isChecked) {
                            val intent = Intent(requireContext(), LoginActivity::class.java)
                            intent.putExtra("source_page", "home")
                            startActivity(intent)
                        }
                    }
                }

                7 -> {
                    if (data is StoreRecommendBanner) {
                        // Here openLink gets no channel argument, but the login fallback still
                        // carries this channel and the banner's appLink.
                        val isChecked = ReportSubmitter().openLink(
                            requireContext(),
                            data.appLink
                        )
                        if (!isChecked) {
                            val intent = Intent(requireContext(), LoginActivity::class.java)
                            intent.putExtra("source_page", channelName)
                            intent.putExtra("login_uri", data.appLink)
                            startActivity(intent)
                        }
                    }
                }

                // Accepts either a Topic (using its link) or a StoreRecommendBanner (using its
                // appLink). The two checks are independent, but a payload can match only one of
                // them.
                6 -> {
                    if (data is Topic) {
                        val isChecked = ReportSubmitter().openLink(
                            requireContext(),
                            data.link,
                            channelName
                        )
                        if (!isChecked) {
                            val intent = Intent(requireContext(), LoginActivity::class.java)
                            intent.putExtra("source_page", channelName)
                            intent.putExtra("login_uri", data.link)
                            startActivity(intent)
                        }
                    }

                    if (data is StoreRecommendBanner) {
                        val isChecked = ReportSubmitter().openLink(
                            requireContext(),
                            data.appLink,
                            channelName
                        )
                        if (!isChecked) {
                            val intent = Intent(requireContext(), LoginActivity::class.java)
                            intent.putExtra("source_page", channelName)
                            intent.putExtra("login_uri", data.appLink)
                            startActivity(intent)
                        }
                    }
                }

                8 -> {
                    if (data is Pair<*, *>) {
                        // The pair is read as tag id and title; either element that is not a
                        // String throws ClassCastException.
                        val id = data.first as String
                        val title = data.second as String

                        TagBookListActivity.navigateToTagBooks(
                            requireContext(),
                            id,
                            title
                        )
                    }
                }

                9 -> {
                    if (data is String) {
                        // The openLink result is ignored here, so this case has no login fallback.
                        ReportSubmitter().openLink(
                            requireContext(),
                            data,
                            channelName
                        )
                    }
                }

                10 -> {
                    if (data is Pair<*, *>) {
                        // Each element is handled only when it is a String. The first is opened as
                        // a link with the login fallback, and the second is reported as a home
                        // channel click; either can run without the other.
                        data.first.takeIf {
                            it is String
                        }?.let {
                            val isChecked = ReportSubmitter().openLink(
                                requireContext(),
                                it as String,
                                fragment.channelName
                            )

                            if (!isChecked) {
                                val intent = Intent(requireContext(), LoginActivity::class.java)
                                intent.putExtra("source_page", fragment.channelName)
                                intent.putExtra("login_uri", it)
                                startActivity(intent)
                            }
                        }

                        data.second.takeIf {
                            it is String
                        }?.let {
                            BookEventTracker.homeChannelClick(it as String)
                        }
                    }
                }
            }
        }
    }
}
