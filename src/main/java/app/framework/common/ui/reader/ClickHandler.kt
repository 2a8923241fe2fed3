/*
 * Handles clicks for three reader dialogs, choosing behaviour by kind: 0 runs bulk unlock or
 * payment for a BatchSubscribeFragment, 1 checks an IssueReportDialog, and any other value
 * forwards a report click from a ReaderMoreDialog. The target is cast to the type each kind
 * expects, so a mismatched pair throws ClassCastException. Every path ends by passing the view to
 * the auto-track helper.
 */
package app.framework.common.ui.reader

import android.view.View
import androidx.core.os.bundleOf
import app.framework.common.BaseDialogFragment
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.payment.PayActivity
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import group.deny.app.analytics.BookEventTracker
import app.ui.binding.BulkUnlockDialogBinding
import app.ui.binding.ReportIssueBinding

class ClickHandler(val target: BaseDialogFragment<*>, val kind: Int) : View.OnClickListener {

    override fun onClick(`it`: View) {

        when (kind) {
            // With no detail info only tracking happens, and with no signed-in user the click is
            // tracked and the handler returns early.
            0 -> kotlin.run {
                val fragment = target as BatchSubscribeFragment
                val detailInfo = fragment.detailInfo
                if (detailInfo != null) {
                    val currentUser = RepositoryProvider.getCurrentUser()
                    if (currentUser == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        return
                    }
                    // Coins, premium and the book's dedicated premium are pooled: 30 + 20 + 10 =
                    // 60 covers a discountPrice of 60, while a total of 59 opens payment instead.
                    if (currentUser.coin + currentUser.premium + detailInfo.dedicatedPremium >= detailInfo.discountPrice) {
                        val binding = fragment.binding as BulkUnlockDialogBinding
                        binding.bulkUnlockLoading.setVisibility(View.VISIBLE)
                        val viewModel = fragment.viewModel
                        val count = detailInfo.count
                        // Unlock the first `count` chapters that are still available
                        val ids = (viewModel.availableIds.value ?: emptyList()).subList(0, count).toIntArray()
                        val disposable = viewModel.dataSource.loadSection(viewModel.bookId, ids)
                            .doOnComplete(ObservableEmitRunnable(viewModel, ids, 0))
                            .doOnError(SubscribeViewModelSubscribeChaptersDisposable2(viewModel)::invoke)
                            .subscribe()
                        // The subscription is kept in the view model's disposables, not by this
                        // listener.
                        viewModel.disposables.add(disposable)

                        // Only the bundle sizes 10, 50 and 100 are logged as themselves; any other
                        // count, such as 20, is logged as -1.
                        val mostRepeatCount = when (detailInfo.count) {
                            10 -> 10
                            50 -> 50
                            100 -> 100
                            else -> -1
                        }
                        val mFbLogger = BookEventTracker.mFbLogger
                        mFbLogger.logEvent(
                            "unlock_bulk",
                            bundleOf(Pair("count", mostRepeatCount))
                        )
                        val mAnalytics = BookEventTracker.mAnalytics
                        mAnalytics.unlockBulk(mostRepeatCount)
                    } else {
                        // Short of funds, the pay screen opens for this book with the reader as
                        // source, and the pay view is logged with position unlock.
                        val requireContext = fragment.requireContext()
                        fragment.startActivity(PayActivity.createIntent(requireContext, true, fragment.bookId.toString(), "reader"))
                        val fbLogger2 = BookEventTracker.mFbLogger
                        fbLogger2.logEvent("view_pay", bundleOf(Pair("position", "unlock")))
                        val mAnalytics2 = BookEventTracker.mAnalytics
                        mAnalytics2.viewPay("unlock")
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            1 -> kotlin.run {
                val dialog = target as IssueReportDialog
                val binding = dialog.binding as ReportIssueBinding
                val mCheckedId = binding.issueType.checkedRadioButtonId
                // checkedRadioButtonId is -1 when no issue type is picked, so the dialog stays
                // open with a hint; otherwise it only closes.
                if (mCheckedId <= 0) {
                    ToastUtils.show(
                        dialog.requireContext(),
                        dialog.getString(R.string.report_issue_empty_hint)
                    )

                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                } else {
                    dialog.dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
            else -> {
                val dialog = target as ReaderMoreDialog
                // The report callback is optional, and the dialog closes whether or not one is
                // set.
                dialog.onReportClick?.invoke()
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }
}
