package app.framework.common.ui.activitycenter

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import app.framework.common.ui.bookdetail.BookDetailFragment
import app.framework.common.ui.bookdetail.BookReportDialog
import app.framework.common.ui.dialog.CommonDialog
import app.framework.common.ui.genre.epoxy_models.GenreTopItem
import app.framework.common.ui.home.more.HomeMoreFragment
import app.framework.common.ui.library.LibraryFragment
import app.framework.common.ui.library.dialog.LibraryBookInfoDialog
import app.framework.common.ui.library.dialog.LibraryMoreDialog
import app.framework.common.ui.login.email.LoginEmailVerifyCodeFragment
import app.framework.common.ui.message.NotificationFragment
import app.framework.common.ui.payment.dialog.RetainConfirmDialog
import app.framework.common.ui.payment.log.PaymentLogFragment
import app.framework.common.ui.payment.premium.PremiumListFragment
import app.framework.common.ui.ranking.epoxy_models.BookRankingTitleItem
import app.framework.common.ui.reader.end.epoxy_model.EndBookRecommendTopItem
import app.framework.common.ui.rewards.epoxy.MissionDailyItem
import app.framework.common.ui.search.result.SearchResultItem
import app.framework.common.ui.settings.CommonTwoDialog
import app.framework.common.ui.settings.SettingsFragment
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment
import app.framework.common.view.actiondialog.ActionTypeTwoView
import app.ui.binding.HomeMoreBinding
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import dialog.ExitDialogFragment
import group.deny.app.analytics.AnalyticsHelper

/**
 * Shared click listener; [clickId] selects which screen's click action runs on [target].
 */
class ActivityCenterClickListener(
  val target: Any,
  val clickId: Int,
) : View.OnClickListener {
  /**
   * Ids 1, 6, 9, 14 hand the view to the screen's own handler and skip trackViewOnClick here.
   * Every other branch reports the click after running its action.
   */
  override fun onClick(view: View) {
    // Each id expects one target class, so a wrong id/target pair throws ClassCastException. Any
    // id outside 0 to 21 falls through to else and is cast to ActionTypeTwoView.
    when (clickId) {
      0 -> {
        val fragment = target as ActivityCenterFragment
        // activity? makes this a no-op once detached, unlike branch 20, where requireActivity()
        // throws.
        fragment.activity?.onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }

      1 -> {
        BookDetailFragment.onDownloadClicked(target as BookDetailFragment, view)
      }

      2 -> {
        // Copies the report e-mail address to the clipboard
        val dialog = target as BookReportDialog
        // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
        val clipboard = dialog.requireActivity().getSystemService("clipboard") as ClipboardManager
        clipboard.setPrimaryClip(
          ClipData.newPlainText("user-id", dialog.resources.getString(R.string.report_email_code)),
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }

      3 -> {
        (target as CommonDialog).dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }

      4 -> {
        val item = target as GenreTopItem
        item.onItemClick?.invoke(item.group, item.position)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }

      5 -> {
        val fragment = target as HomeMoreFragment
        fragment.viewModel.refresh()
        (fragment.binding!! as HomeMoreBinding).stateView.showLoading()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }

      6 -> {
        LibraryFragment.onEmptyActionClick(target as LibraryFragment, view)
      }

      7 -> {
        val dialog = target as LibraryBookInfoDialog
        val book = dialog.book
        // With no book the action is skipped, but the dialog is still dismissed.
        if (book != null) {
          dialog.onAction.invoke(book)
        }
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }

      8 -> {
        val dialog = target as LibraryMoreDialog
        dialog.onConfirm.invoke()
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }

      9 -> {
        LoginEmailVerifyCodeFragment.submitCode(target as LoginEmailVerifyCodeFragment, view)
      }

      10 -> {
        val fragment = target as NotificationFragment
        fragment.registerForActivityResult.launch(fragment.buildIntent(3))
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }

      11 -> {
        (target as RetainConfirmDialog).listener?.onCancel()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }

      12 -> {
        val fragment = target as PaymentLogFragment
        fragment.mStateHelper.showLoading()
        val model = fragment.viewModel
        // disposables is cleared before requestData(0), so earlier work held there is dropped
        // before the reload starts. Branch 13 repeats these steps for PremiumListFragment.
        model.disposables.clear()
        model.requestData(0)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }

      13 -> {
        val fragment = target as PremiumListFragment
        fragment.mStateHelper.showLoading()
        val model = fragment.viewModel
        model.disposables.clear()
        model.requestData(0)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }

      14 -> {
        BookRankingTitleItem.onClick(target as BookRankingTitleItem, view)
      }

      15 -> {
        (target as EndBookRecommendTopItem).listener.invoke()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }

      16 -> {
        val item = target as MissionDailyItem
        item.onItemClick?.invoke(item.daily)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }

      17 -> {
        val item = target as SearchResultItem
        item.onItemClick?.invoke(item.book, item.position)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }

      18 -> {
        val dialog = target as CommonTwoDialog
        dialog.onConfirm?.invoke()
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }

      19 -> {
        val fragment = target as SettingsFragment
        fragment.activity?.onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }

      20 -> {
        (target as ResetPwdFragment).requireActivity().onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }

      21 -> {
        val dialog = target as ExitDialogFragment
        // The listener receives true before the dialog is dismissed.
        dialog.listener?.onResult(true)
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }

      else -> {
        val dialog = target as ActionTypeTwoView
        dialog.onSecondaryClick(view)
        // Reports the click on the second action button
        val action = dialog.action
        // With a null action, the secondary click still runs and only the action report is
        // skipped.
        if (action != null) {
          AnalyticsHelper.trackActionClick(action.id.toString(), "2", action.name, action.source, action.extra)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }
    }
  }
}
