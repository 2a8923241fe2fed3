/*
 * Routes clicks from many screens through one View.OnClickListener: each instance holds a target
 * object and an integer id, and onClick casts the target to the type that id expects and runs that
 * screen's action. The outer class covers ids 0 to 21 plus a default branch, and the nested Second
 * class uses its own numbering with the same cast-by-index scheme. Most outer branches end with
 * SensorsDataAutoTrackHelper.trackViewOnClick, while Second calls it once after whichever branch
 * ran. The caller that builds the listener must pair id and target correctly, because a mismatch
 * throws ClassCastException at click time.
 */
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
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import app.framework.common.ui.bookdetail.epoxy_models.DetailRecommendBookItem
import app.framework.common.ui.bookdetail.topfans.TopFansFragment
import app.framework.common.ui.dialog.NotificationPermissionDialog
import app.framework.common.ui.download.manage.ChapterDownloadManageFragment
import app.framework.common.ui.genre.more.BookGenreListItem
import app.framework.common.ui.help.FeedBackActivity
import app.framework.common.ui.home.tag.FilterLayout
import app.framework.common.ui.home.tag.TagListItem
import app.framework.common.ui.library.dialog.LibraryRecommendDialog
import app.framework.common.ui.mine.RatingDialog
import app.framework.common.ui.payment.PaymentFragment
import app.framework.common.ui.reader.ReaderMoreDialog
import app.framework.common.ui.reader.ReaderSettingView
import app.framework.common.ui.reader.SubscribeDialog
import app.framework.common.ui.reader.dialog.comment.CommentFloatFragment
import app.framework.common.ui.reader.end.epoxy_model.EndBookStatusItem
import app.framework.common.ui.rewards.epoxy.MissionPointStoreItem
import app.framework.common.ui.search.SearchActivity
import app.framework.common.ui.search.result.SearchResultFragment
import app.framework.common.ui.settings.account.AccountSettingFragment
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdActivity
import app.framework.common.ui.settings.email.changeemail.ChangeEmailActivity
import app.framework.common.ui.subscribe.batchsubscribeLog.BatchSubscribeLogFragment
import app.framework.common.ui.web.MenuDialog
import com.facebook.appevents.AppEventsConstants
import app.ui.binding.ReaderAutoUnlockBinding
import group.deny.app.analytics.BookEventTracker
import group.deny.app.util.InputMethodUtil

/**
 * Shared click listener; [clickId] selects which screen's click action runs on [target].
 */
class ActivityCenterClickListener(
  val target: Any,
  val clickId: Int,
) : View.OnClickListener {
  /**
   * Dispatches on the clickId fixed at construction. Ids 1, 6, 9 and 14 hand the view to handlers
   * on the target's class and are not followed by a tracking call here.
   */
  override fun onClick(view: View) {
    when (clickId) {
      0 -> {
        // activity is null once the fragment is detached, so the safe call skips navigation and
        // only the click is tracked.
        val fragment = target as ActivityCenterFragment
        fragment.activity?.onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }

      1 -> {
        BookDetailFragment.onDownloadClicked(target as BookDetailFragment, view)
      }

      2 -> {
        // Copies the report e-mail address to the clipboard
        val dialog = target as BookReportDialog
        // The clipboard service is looked up by its string name and cast; requireActivity throws
        // if the dialog is no longer attached.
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
        // onItemClick is nullable, so an item with no callback ignores the click; the stored group
        // and position tell the callback which entry was tapped.
        item.onItemClick?.invoke(item.group, item.position)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }

      5 -> {
        val fragment = target as HomeMoreFragment
        // Refresh is requested before the state view switches to loading; binding is
        // force-unwrapped and cast, so the fragment's view must exist and be a HomeMoreBinding.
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
        // The action runs only when a book is set, but the dialog is dismissed either way.
        if (book != null) {
          dialog.onAction.invoke(book)
        }
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }

      8 -> {
        val dialog = target as LibraryMoreDialog
        // onConfirm runs before dismiss, so the callback still sees the dialog attached.
        dialog.onConfirm.invoke()
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }

      9 -> {
        LoginEmailVerifyCodeFragment.submitCode(target as LoginEmailVerifyCodeFragment, view)
      }

      10 -> {
        val fragment = target as NotificationFragment
        // The intent built with argument 3 goes through the launcher held in
        // registerForActivityResult, so the result returns to the fragment's registered callback.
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
        // Clearing the view model's disposables before requestData(0) ends subscriptions held
        // there, so earlier requests do not deliver into the reload.
        model.disposables.clear()
        model.requestData(0)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }

      13 -> {
        val fragment = target as PremiumListFragment
        // Same retry sequence as id 12, applied to the premium list.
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
        // onConfirm may be null; the dialog is dismissed regardless.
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
        // A true result reaches the listener, if one is set, before the dialog is dismissed.
        dialog.listener?.onResult(true)
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }

      else -> {
        // Every clickId outside 0 to 21 lands here, so the target must be an ActionTypeTwoView.
        val dialog = target as ActionTypeTwoView
        dialog.onSecondaryClick(view)
        // Reports the click on the second action button
        val action = dialog.action
        if (action != null) {
          // The action's id is sent as text with the literal "2" plus name, source and extra;
          // nothing is reported when no action is set.
          AnalyticsHelper.trackActionClick(action.id.toString(), "2", action.name, action.source, action.extra)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }
    }
  }

/**
 * Second listener for another set of screens, chosen by caseIndex; no branch tracks the click
 * itself, because one tracking call follows the whole when.
 */
class Second(val owner: Any, val caseIndex: Int) : View.OnClickListener {
    public override fun onClick(view: View) {
        when (caseIndex) {
            0 -> (owner as ActivityCenterFragment).run {
                // Loading is shown before the view model request, so the state view covers the
                // wait.
                mStateHelper.showLoading()
                viewModel.addAction("")
            }
            1 -> (owner as DetailRecommendBookItem).run {
                // A safe call skips argument evaluation, so the three force-unwraps run only when
                // listener is set; then any null field throws NullPointerException.
                listener?.invoke(book!!, recommend!!, sensorData!!)
            }
            2 -> (owner as TopFansFragment).run {
                // finishAfterTransition lets the activity run its exit transition before
                // finishing.
                ActivityCompat.finishAfterTransition(requireActivity())
            }
            3 -> (owner as NotificationPermissionDialog).run {
                dismiss()

                val intent = Intent().apply {
                    // On API 26 and above the standard package extra and FLAG_ACTIVITY_NEW_TASK
                    // are used; older versions get the same action with "app_package" and
                    // "app_uid" extras. context is nullable, so a detached dialog sends null
                    // values.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS;
                        putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName);
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK;
                    } else {
                        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS;
                        putExtra("app_package", context?.packageName);
                        putExtra("app_uid", context?.applicationInfo?.uid);
                    }
                }
                startActivity(intent)
            }
            4 -> (owner as ChapterDownloadManageFragment).run {
                activity?.onBackPressed()
            }
            5 -> (owner as BookGenreListItem).run {
                listener?.invoke(book)
            }
            6 -> (owner as FeedBackActivity).run {
                onBackPressed()
            }
            7 -> (owner as FilterLayout).run {
                this.visibility = View.GONE
                // Computed before any field is overwritten: true when pendingType differs from
                // selectedType or the stored status or sort differs from the selection;
                // pendingType A with selectedType B gives true.
                val isChanged = pendingType != selectedType || initialStatus!= selectedStatus|| initialSort!= selectedSort
                // The selection is committed into pendingType, initialStatus and initialSort and
                // then cleared, so the callback receives the committed values, not the nulls set
                // below.
                pendingType = selectedType
                initialStatus = selectedStatus
                initialSort = selectedSort
                selectedType = null
                selectedStatus = null
                selectedSort = null

                onSubmitListener?.invoke(isChanged, pendingType, initialStatus, initialSort)
            }
            8 -> (owner as TagListItem).run {
                listener?.invoke(book)
            }
            9 -> (owner as LibraryFragment).run {
                // The toolbar menu is updated before the search screen opens.
                updateToolbarMenu()
                SearchActivity.start(requireContext())
            }
            10 -> (owner as LibraryBookInfoDialog).run {
                // onDelete runs only when bookInfo is set; the dialog is dismissed either way.
                bookInfo?.let {
                    onDelete.invoke(it)
                }
                dismiss()
            }
            11 -> (owner as LibraryRecommendDialog).run {
                dismiss()
            }
            12 -> (owner as NotificationFragment).run {
                registerForActivityResult.launch(createNotificationIntent(4))
            }
            13 -> (owner as RatingDialog).run {
                // Opens the store page for this app's own package, then dismisses; requireContext
                // throws if the dialog is detached.
                InputMethodUtil.openAppStore(requireContext(), requireContext().packageName, "com.android.vending")
                dismiss()
            }
            14 -> (owner as PaymentFragment).run {
                activity?.onBackPressed()
            }
            15 -> (owner as RetainConfirmDialog).run {
                listener?.onConfirm()
            }
            16 -> (owner as PaymentLogFragment).run {
                activity?.onBackPressed()
            }
            17 -> (owner as ReaderMoreDialog).run {
                // Passes the switch's current checked state; binding must be a
                // ReaderAutoUnlockBinding or the cast throws.
                onAutoUnlockChanged?.invoke((binding as ReaderAutoUnlockBinding).autoUnlockSwitch.isChecked)
            }
            18 -> (owner as ReaderSettingView).run {
                // Lowers the font progress by one with a floor of 1: progress 5 becomes 4, while 1
                // stays 1 and 0 becomes 1.
                fontSeekBar.setProgress(if (fontSeekBar.getProgress() > 1) fontSeekBar.getProgress() - 1 else 1)
            }
            19 -> (owner as SubscribeDialog).run {
                // The unlock button's tag acts as a flag, and a missing or non-Boolean tag counts
                // as true. True reports the subscription with the auto-unlock state and whether
                // the chapter type equals 4, then dismisses; false logs an add-to-cart event and
                // asks the listener to buy the payment sku.
                if ((mBinding.unlockButton.tag as? Boolean) ?: true) {
                    listener?.onSubscribeChanged(
                        mBinding.autoUnlockCheck.isChecked,
                        chapterInfo?.type == 4
                    )
                    this.dismiss()
                } else {
                    // A null sourceTag is reported as content id "0".
                    val fbId = sourceTag ?: "0"
                    BookEventTracker.mFbLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, androidx.core.os.bundleOf(
                        AppEventsConstants.EVENT_PARAM_CONTENT_TYPE to "product",
                        AppEventsConstants.EVENT_PARAM_CONTENT_ID to fbId,
                        AppEventsConstants.EVENT_PARAM_CURRENCY to "USD"
                    ))

                    listener?.onBuyChapter(paymentInfo?.sku)
                }
                // Read after either branch, so the unlock event and logUnlockBook fire for both
                // subscribe and buy clicks, with auto sent as the text "true" or "false".
                val auto = mBinding.autoUnlockCheck.isChecked

                BookEventTracker.mFbLogger.logEvent("unlock_book", androidx.core.os.bundleOf("auto" to if (auto) "true" else "false"))
                BookEventTracker.mAnalytics.logUnlockBook(auto)
            }
            20 -> (owner as CommentFloatFragment).run {
                // Loading is shown first, then the view model refreshes the comments.
                mStateHelper.showLoading()
                viewModel.refresh()
            }
            21 -> (owner as EndBookStatusItem).run {
                this.listener?.invoke()
            }
            22 -> (owner as MissionPointStoreItem).run {
                pointStoreListener?.invoke()
            }
            24 -> (owner as SearchResultFragment).run {
                // Reloads results for the keyword currently held by the fragment.
                viewModel.refresh(currentKeyword)
            }
            25 -> (owner as SettingsFragment).run {
                // Builds the same notification-settings intent as case 3, without dismissing
                // anything first.
                val intent = Intent().apply {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS;
                        putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName);
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK;
                    } else {
                        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS;
                        putExtra("app_package", context?.packageName);
                        putExtra("app_uid", context?.applicationInfo?.uid);
                    }
                }
                startActivity(intent)
            }
            26 -> (owner as AccountSettingFragment).run {
                val user = mUser
                // Users with a verified, non-empty e-mail go to the change-email screen; everyone
                // else opens the bind screen with type "bind".
                if (user.emailVerify && user.email.isNotEmpty()) {
                    with(requireContext()) {
                        this.startActivity(Intent(this, ChangeEmailActivity::class.java))
                    }
                } else {
                    with(requireContext()) {
                        val intent = Intent(this, BindEmailOrForgotPwdActivity::class.java)
                        intent.putExtra("type_key_code_type", "bind")
                        this.startActivity(intent)
                    }
                }
            }
            27 -> (owner as ResetPwdFragment).run {
                // The resend timer starts right after the request is issued, not after the server
                // answers.
                viewModel.sendCode(email, resetType)
                resendTimer.start()
            }
            28 -> (owner as BatchSubscribeLogFragment).run {
                activity?.onBackPressed()
            }
            else -> (owner as MenuDialog.MenuViewHolder).run {
                // caseIndex values not matched above land here, so the owner must be a
                // MenuViewHolder; a null item makes the click do nothing.
                item?.let {
                    onClick.invoke(it)
                }
            }
        }
        // Runs once after whichever branch ran, including those whose nullable callback was
        // absent.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
}
