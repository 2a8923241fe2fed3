/*
 * Handles a click with the action chosen by clickCase. onClick casts target to the class that case
 * expects and runs that screen's action, such as reloading data, opening feedback submission,
 * dismissing a dialog, starting a login or clearing an input field. Every case except 14 then
 * reports the click through SensorsDataAutoTrackHelper. Any number without its own case, 12 among
 * them, goes to else and treats target as a DialogSixItem. If target is not the class the case
 * expects, the cast throws ClassCastException.
 */
package app.framework.common.ui.bookdetail.topfans

import android.view.View
import app.framework.common.ui.feedback.detail.FeedBackDetailFragment
import app.framework.common.ui.feedback.submit.SubmitFeedBackActivity
import app.framework.common.ui.feedback.user.UserFeedBackFragment
import app.framework.common.ui.history.HistoryDeleteDialog
import app.framework.common.ui.home.HomeFragment
import app.framework.common.ui.home.discount.DiscountFragment
import app.framework.common.ui.home.epoxy_models.BookLikeItem
import app.framework.common.ui.home.epoxy_models.TopicStreamerItem
import app.framework.common.ui.library.dialog.LibraryDeleteDialog
import app.framework.common.ui.library.dialog.RecommendDialogSixItem
import app.framework.common.ui.login.LoginFragment
import app.framework.common.ui.login.email.LoginEmailFragment
import app.framework.common.ui.reader.ReaderFragment
import app.framework.common.ui.reader.SubscribeDialog
import app.framework.common.ui.reader.dialog.comment.CommentsListDialog
import app.framework.common.ui.reader.end.EndActivity
import app.framework.common.ui.reader.end.EndFragment
import app.framework.common.ui.reading_preference.ReadingPreferenceFragment
import app.framework.common.ui.reading_preference.ReadingPreferenceViewModel
import app.framework.common.ui.rewards.RewardsFragment
import app.framework.common.ui.rewards.dialog.CheckInSuccessDialog
import app.framework.common.ui.settings.account.AccountSettingFragment
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment
import app.framework.common.ui.subscribe.batchsubscribeLog.BatchSubscribeLogFragment
import app.framework.common.view.actiondialog.DialogSixItem
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.binding.AccountLinkBinding
import feeditem.FeedItem
import group.deny.snsauth.AuthType

// Shared click listener; clickCase selects which screen's action runs on the target.
class ViewClickListener(val target: Any, val clickCase: Int) : View.OnClickListener  {
    override fun onClick(v: View) {
        when (clickCase) {
           
            // Retry for the top fans screen: runs the load again, and its result comes back
            // through topListSubject.
            0 -> {
 (target as TopFansFragment).run {
  mViewModel.loadBookRewardList()
 }
 // Tracking runs after the action, so an exception in the action skips it.
 v.run { SensorsDataAutoTrackHelper.trackViewOnClick(v) }
            }
             1 -> {
 (target as FeedBackDetailFragment).run {
  // The empty check stops index 0 from throwing. The first item must be a FeedItem.Header, or the
  // cast throws.
  if (adapter.data.isNotEmpty()) {
   val item = adapter.data[0] as FeedItem.Header
   // Does nothing when the fragment has no context.
   context?.let { SubmitFeedBackActivity.start(it, feedId, item.feed.feedType, true) }
  }
 }
 v.run { SensorsDataAutoTrackHelper.trackViewOnClick(v) }
            }
             2 -> {
 (target as UserFeedBackFragment).run {
  // Starts feedback submission for a result, tagged with request code 100.
  launchForResult(100, SubmitFeedBackActivity.getIntent(requireContext()))
 }
 v.run { SensorsDataAutoTrackHelper.trackViewOnClick(v) }
            }
             3 -> {
 (target as HistoryDeleteDialog).run {
  dismiss()
 }
 v.run { SensorsDataAutoTrackHelper.trackViewOnClick(v) }
            }
             4 -> {
 (target as HomeFragment).run {
  mStateHelper.showLoading()
  // Sets the has-more flag back to true before the reload, so the load-more listener will fetch
  // pages again after the refresh.
  loadMoreListener.setHasMoreData(true)
  mViewModel.onCleared()
  mViewModel.loadHomeData(true)
 }
 v.run { SensorsDataAutoTrackHelper.trackViewOnClick(v) }
            }
             5 -> {
 (target as DiscountFragment).run {
  // The discount request is sent before the loading state is shown.
  mViewModel.requestDiscountList()
  mBinding.statusLayout.showLoading()
 }
 v.run { SensorsDataAutoTrackHelper.trackViewOnClick(v) }
            }
             6 -> {
 (target as BookLikeItem).run {
  // With no listener set, nothing runs but the click is still tracked.
  listener?.invoke(book, sensorData)
 }
 v.run { SensorsDataAutoTrackHelper.trackViewOnClick(v) }
            }
             7 -> {
 (target as TopicStreamerItem).run {
  listener?.invoke(posId, recommendBanner)
 }
 v.run { SensorsDataAutoTrackHelper.trackViewOnClick(v) }
            }
             8 -> {
 (target as LibraryDeleteDialog).run {
  // Flips the checkbox. Throws NullPointerException if binding is null.
  binding!!.checkBox.isChecked = !binding!!.checkBox.isChecked
 }
 v.run { SensorsDataAutoTrackHelper.trackViewOnClick(v) }
            }
             9 -> {
 (target as RecommendDialogSixItem).run {
  // Passes the clicked view on together with the book, recommend and sensorData.
  listener?.invoke(v, book, recommend, sensorData)
 }
 v.run { SensorsDataAutoTrackHelper.trackViewOnClick(v) }
            }
             10 -> {
 (target as LoginFragment).run {
  // The message is set before show, so the dialog opens with the signing-in text, and the Google
  // sign-in starts after that.
  mLoadingDialog.message = getString(R.string.sign_in_signing)
  mLoadingDialog.show()
  mAuthManager.login(AuthType.AUTH_TYPE_GOOGLE)
 }
 v.run { SensorsDataAutoTrackHelper.trackViewOnClick(v) }
            }
             11 -> {
 (target as LoginEmailFragment).run {
  requireActivity().onBackPressed()
 }
 v.run { SensorsDataAutoTrackHelper.trackViewOnClick(v) }
            }
            // Shows loading and then calls prepare on the reader's ViewModel again.
            13 -> {
 (target as ReaderFragment).run {
  mStateHelper.showLoading()
  readerViewModel.prepare()
 }
 v.run { SensorsDataAutoTrackHelper.trackViewOnClick(v) }
            }
             14 -> {
 (target as SubscribeDialog).run {
  // The only case that passes the view to the action and does not report the click.
  showDedicatedTips(v)
 }
                
            }
             15 -> {
 (target as CommentsListDialog).run {
  // Shows loading and then refreshes the comments.
  stateHelper.showLoading()
  commentsViewModel.refresh()
 }
 v.run { SensorsDataAutoTrackHelper.trackViewOnClick(v) }
            }
             // The host activity must be an EndActivity, or the cast throws.
             16 -> {
 (target as EndFragment).run {
  (requireActivity() as EndActivity).onBackPressed()
 }
 v.run { SensorsDataAutoTrackHelper.trackViewOnClick(v) }
            }
             17 -> {
 (target as ReadingPreferenceFragment).run {
  viewModel.loadReadingPreferences()
 }
 v.run { SensorsDataAutoTrackHelper.trackViewOnClick(v) }
            }
             18 -> {
 (target as RewardsFragment).run {
  requireActivity().onBackPressed()
 }
 v.run { SensorsDataAutoTrackHelper.trackViewOnClick(v) }
            }
             19 -> {
 (target as CheckInSuccessDialog).run {
  // With no dismissCallback set, this case only tracks the click.
  dismissCallback?.invoke()
 }
 v.run { SensorsDataAutoTrackHelper.trackViewOnClick(v) }
            }
             20 -> {
 (target as AccountSettingFragment).run {
  // binding must be an AccountLinkBinding, and the unbind dialog opens only while the apple switch
  // is on.
  with(binding as AccountLinkBinding) {
   if (appleSwitch.isChecked) showUnbindDialog("apple")
  }
 }
 v.run { SensorsDataAutoTrackHelper.trackViewOnClick(v) }
            }
             21 -> {
 (target as BindEmailOrForgotPwdFragment).run {
  // Sends the code for the current email and codeType, then starts the countdown timer.
  mViewModel.sendBindEmailCode(email, codeType)
  countDownTimer.start()
 }
 v.run { SensorsDataAutoTrackHelper.trackViewOnClick(v) }
            }
             22 -> {
 (target as ChangeEmailFragment).run {
  // Safe call: if the field's text is null, nothing is cleared.
  mInputEmailRoot.editNewEmail.text?.clear()
 }
 v.run { SensorsDataAutoTrackHelper.trackViewOnClick(v) }
            }
             23 -> {
 (target as ResetPwdFragment).run {
  mInputEmailRoot.editEmail.text?.clear()
 }
 v.run { SensorsDataAutoTrackHelper.trackViewOnClick(v) }
            }
             24 -> {
 (target as BatchSubscribeLogFragment).run {
  mStateHelper.showLoading()
  // After loading is shown, viewModel.disposables.dispose() runs before listBatchSubscribeDetail is
  // called with 0.
  mViewModel.disposables.dispose()
  mViewModel.listBatchSubscribeDetail(0)
 }
 v.run { SensorsDataAutoTrackHelper.trackViewOnClick(v) }
            }
              else -> {
 (target as DialogSixItem).run {
  // Fallback for every clickCase not listed above. target must be a DialogSixItem.
  listener?.invoke(v, book, sensorData)
 }
 v.run { SensorsDataAutoTrackHelper.trackViewOnClick(v) }
            }
        }
    }
}
