/*
 * Handles clicks for another set of screens and items in the same way: the integer action chosen
 * at construction picks a branch, which casts the stored target and runs that target's click
 * behavior. A target of the wrong type fails at the cast. Every branch except the search-filter
 * reset ends in SensorsData click tracking, and that branch returns early.
 */
package app.framework.common.ui.bookdetail

import android.view.View
import androidx.core.os.bundleOf
import app.framework.common.ui.bookdetail.epoxy_models.DetailCopyRightItem
import app.framework.common.ui.dialog.NormalRulesDialog
import app.framework.common.ui.genre.epoxy_models.GenreItem
import app.framework.common.ui.library.dialog.LibraryBookInfoDialog
import app.framework.common.ui.library.dialog.LibraryMoreDialog
import app.framework.common.ui.login.email.LoginEmailVerifyCodeFragment
import app.framework.common.ui.message.NotificationFragment
import app.framework.common.ui.payment.dialog.RechargeSuccessDialog
import app.framework.common.ui.reader.dialog.comment.CommentFloatFragment
import app.framework.common.ui.reader.end.epoxy_model.EndBookGiftShareItem
import app.framework.common.ui.rewards.epoxy.MissionCheckInItem
import app.framework.common.ui.search.SearchBookByNameItem
import app.framework.common.ui.search.result.SearchFilterLayout
import app.framework.common.ui.settings.CommonTwoDialog
import app.framework.common.ui.settings.SettingsFragment
import app.framework.common.ui.subscribe.record.SubscribeRecordFragment
import app.framework.common.view.actiondialog.ActionTypeTwoView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import group.deny.app.analytics.AnalyticsHelper
import group.deny.app.analytics.BookEventTracker

class ViewActionClickListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Codes 0 to 16 have their own branches, and any other value is treated as an
        // ActionTypeTwoView secondary click.
        when (action) {
            0 -> {
                (target as BookDetailFragment).apply {
                    (reportDialog ?: BookInfringementReportDialog().also { reportDialog = it }).show(childFragmentManager, null)
                    // Both trackers record the report click with the position "title".
                    BookEventTracker.mFbLogger.logEvent("detail_report_click", bundleOf("position" to "title"))
                    BookEventTracker.mAnalytics.detailReportClick("title")
                }
            }
            1 -> (target as DetailCopyRightItem).listenerReport?.invoke()
            2 -> (target as NormalRulesDialog).dismiss()
            3 -> (target as GenreItem).listener?.invoke(target.genre)
            4 -> {
                (target as LibraryBookInfoDialog).apply {
                    // If bookInfo is null the detail callback is skipped, but the dialog is still
                    // dismissed.
                    bookInfo?.let { onOpenDetail.invoke(it) }
                    dismiss()
                }
            }
            5 -> {
                (target as LibraryMoreDialog).apply {
                    // The remove callback runs before the dialog is dismissed.
                    onRemoveClick.invoke()
                    dismiss()
                }
            }
            6 -> (target as LoginEmailVerifyCodeFragment).requireActivity().onBackPressed()
            7 -> (target as NotificationFragment).apply {
                // If the launcher is null nothing is launched; the intent is built with argument
                // 1.
                activityResultLauncher?.launch(createNotificationIntent(1))
            }
            8 -> (target as RechargeSuccessDialog).dismiss()
            9 -> (target as CommentFloatFragment).dismiss()
            // The fixed code passed here is 20, where DelegatingClickListener passes 18 for the
            // same item type.
            10 -> (target as EndBookGiftShareItem).listener.invoke(20)
            11 -> (target as MissionCheckInItem).checkRuleListener?.invoke()
            12 -> (target as SearchBookByNameItem).onItemClick?.invoke(target.book)
            13 -> {
                // the layout's own handler does the click tracking
                (target as SearchFilterLayout).resetLayout()
                // Returning here skips the trackViewOnClick call at the end of onClick.
                return
            }

            14 -> {
                (target as CommonTwoDialog).let {
                    // The left callback runs before the dialog is dismissed, and a null callback
                    // only dismisses it.
                    it.onLeftClick?.invoke()
                    it.dismiss()
                }
            }
            15 -> (target as SettingsFragment).inAppUpdateLifecycle.updateApp()
            16 -> (target as SubscribeRecordFragment).apply {
                mStateHelper.showLoading()
                mViewModel.apply {
                    // The view model's disposables are cleared before requestCostBook is called
                    // with 0.
                    disposables.clear()
                    requestCostBook(0)
                }
            }
            else -> {
                val typeTwoView = target as ActionTypeTwoView
                // view is asserted non-null here, so unlike the other branches this one throws if
                // onClick receives null.
                typeTwoView.onSecondaryClick(view!!)
                typeTwoView.actionDetail?.let {
                    // The action is logged with the fixed value "2" only when actionDetail is set.
                    AnalyticsHelper.logActionClick(
                        it.id.toString(),
                        "2",
                        it.name,
                        it.type,
                        it.position
                    )
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
