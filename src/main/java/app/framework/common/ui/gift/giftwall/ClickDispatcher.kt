/*
 * Routes callbacks from several UI widgets and a task API through one object, whose constructor
 * arguments decide what each callback acts on. The `target` is cast with `as` to the type each
 * callback expects, so a callback only works when `target` has that type and otherwise throws
 * ClassCastException. `kind` picks the branch where one callback serves two screens: 0 for the
 * gift wall and 1 for the home banner item. Any other value selects the comment list for load-more
 * and the library banner for banner clicks.
 */
package app.framework.common.ui.gift.giftwall

import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import app.framework.common.ui.home.epoxy_models.HomeBannerItemWithoutText
import app.framework.common.ui.library.LibraryFragment
import app.framework.common.ui.login.LoginActivity
import app.framework.common.ui.login.LoginFragment
import app.framework.common.ui.reader.dialog.comment.CommentFloatFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.noveldawn.app.R
import com.elritix.common.transform.RxStore
import group.deny.app.analytics.BookEventTracker
import group.deny.app.analytics.AnalyticsHelper
import java.util.Objects
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import app.model.ActOperation
import app.model.StoreRecommendBanner as Banner
import route.ReportSubmitter as Navigator
import elritix.io.component.widget.BannerView

/**
 * One instance serves a single use, so only the callback whose cast matches `target` should be
 * registered with it.
 */
class ClickDispatcher(
    private val target: Any,
    private val kind: Int,
) : BaseQuickAdapter.RequestLoadMoreListener,
    BannerView.OnBannerActionListener,
    Toolbar.OnMenuItemClickListener,
    Continuation<Any?, Void?>,
    FlowableOnSubscribe<Any> {
    override fun onLoadMoreRequested() {
        when (kind) {
            // The offset is the number of rewards already in the adapter, so with 20 rows shown
            // the next page is requested from offset 20.
            0 -> (target as GiftWallFragment).mViewModel.loadBookRewardList((target as GiftWallFragment).mAdapter.data.size)
            else -> (target as CommentFloatFragment).mViewModel.loadMore()
        }
    }

    override fun onBannerAction(position: Int, data: Any?) {
        when (kind) {
            1 -> {
                val item = target as HomeBannerItemWithoutText
                // Clicks whose data is not a Banner are ignored.
                if (data is Banner) {
                    var index = 0
                    // With an empty list the index stays 0, which avoids a modulo by zero.
                    if (item.banners.isNotEmpty()) {
                        // The position wraps around the list: position 7 with 3 banners gives
                        // index 1, which is then shifted by positionOffset.
                        index = position % item.banners.size
                    }
                    item.bannerClickListener?.invoke(index + item.positionOffset, data)
                }
            }
            else -> {
                val fragment = target as LibraryFragment
                val navigator = Navigator()
                val context = fragment.requireContext()
                // The data must be an ActOperation; null or any other type throws here.
                val act = data as ActOperation
                // The navigator returns false when the link needs a logged-in user
                val handled = navigator.navigate(context, act.link, "library")
                // Only a navigation that succeeded is logged, to both trackers.
                if (handled) {
                    val eventId = act.id.toString()
                    BookEventTracker.mFbLogger.logEvent(
                        "event_banner_click",
                        bundleOf("position" to "18", "event_id" to eventId)
                    )
                    AnalyticsHelper.trackBannerClick(
                        act.id.toString(),
                        act.type.toString(),
                        act.title,
                        act.position.toString()
                    )
                }
                // When the link could not be opened, the login screen starts with the library
                // marked as its source page.
                if (!handled) {
                    val loginContext = fragment.requireContext()
                    val intent = Intent(loginContext, LoginActivity::class.java)
                    intent.putExtra("source_page", "library")
                    fragment.startActivity(intent)
                }
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = target as LoginFragment
        // Only the skip item acts, yet true is returned for every item, so all menu clicks count
        // as consumed.
        if (item.itemId == R.id.login_skip) {
            // Popping the back stack closes the login screen and returns to the previous one.
            fragment.requireActivity().supportFragmentManager.popBackStack()
            BookEventTracker.mFbLogger.logEvent("mine_login_skip", null)
            BookEventTracker.mAnalytics.trackLoginSkip()
        }
        return true
    }

    /**
     * Copies the outcome of the finished task onto the completion source in `target`, a result on
     * success and the exception on failure.
     */
    override fun then(task: Task<Any?>): Void? {
        @Suppress("UNCHECKED_CAST")
        val completionSource = target as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            completionSource.setResult(task.result)
        } else {
            val exception = task.exception
            // A failed task with no exception throws NullPointerException here rather than
            // completing the source.
            Objects.requireNonNull(exception)
            completionSource.setException(exception!!)
        }
        return null
    }

    override fun subscribe(emitter: FlowableEmitter<Any>) {
        // The `target` string is the key passed to RxStore, and the emitter receives what RxStore
        // sends for it.
        RxStore.subscribe(target as String, emitter)
    }
}
