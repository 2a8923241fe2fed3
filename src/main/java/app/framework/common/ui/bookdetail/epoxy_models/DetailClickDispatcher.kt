/*
 * Sends a view click to a handler picked by an integer code, so one listener class serves many
 * screens, dialogs and list items. The constructor pairs a target object with clickType. On each
 * click, onClick casts the target to the type that code expects and then calls its fields or
 * methods, for example to start search, reload a web view or open payment. Most branches then
 * report the click to the Sensors auto-track helper. The pair must match: a target of another type
 * makes the cast throw ClassCastException, and only when the view is tapped.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import app.framework.common.ui.discover.DiscoverFragment
import app.framework.common.ui.gift.giftwall.GiftWallFragment
import app.framework.common.ui.help.FeedBackActivity
import app.framework.common.ui.home.epoxy_models.BookChannelFreeItem
import app.framework.common.ui.home.tag.FilterLayout
import app.framework.common.ui.library.dialog.LibraryBookInfoDialog
import app.framework.common.ui.login.LoginFragment
import app.framework.common.ui.message.NotificationFragment
import app.framework.common.ui.mine.RatingDialog
import app.framework.common.ui.payment.PayActivity
import app.framework.common.ui.ranking.RankingFragment
import app.framework.common.ui.reader.ReaderMoreDialog
import app.framework.common.ui.reader.SubscribeDialog
import app.framework.common.ui.reader.dialog.comment.CommentFloatFragment
import app.framework.common.ui.rewards.epoxy.MissionToActiveCenterItem
import app.framework.common.ui.search.SearchActivity
import app.framework.common.ui.search.result.SearchResultFragment
import app.framework.common.ui.settings.SettingsFragment
import app.framework.common.ui.settings.account.AccountSettingFragment
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment
import app.framework.common.ui.subscribe.chaptersub.ChapterSubscribeFragment
import app.framework.common.ui.web.ExternalWebActivity
import app.framework.common.ui.web.ExternalWebFragment
import app.framework.common.view.actiondialog.DialogType4
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import constants.LegalConstants
import group.deny.app.analytics.BookEventTracker
import group.deny.highlight.HighlightImpl
import group.deny.snsauth.AuthType
import androidx.core.os.bundleOf

// Shared click listener; clickType selects which target's handler runs.
class DetailClickDispatcher(
    private val target: Any,
    private val clickType: Int,
) : View.OnClickListener {
    /**
     * The target is cast again on every click, so a wrong target type goes unnoticed until the
     * first tap.
     */
    override fun onClick(v: View) {
        // Any clickType outside 0 to 21, negatives included, falls to the else branch, which
        // treats the target as a HighlightImpl and dismisses it.
        when (clickType) {
            // Pure delegating branches like this one leave tracking to the target and do not call
            // trackViewOnClick here.
            0 -> (target as DetailTagItem).onTagClick(v)
            1 -> {
                val fragment = target as DiscoverFragment
                SearchActivity.start(fragment.requireContext())
                // The search entry is logged to both the Facebook logger and the analytics
                // tracker, with position "featured", after the search screen has been started.
                BookEventTracker.mFbLogger.logEvent("fb_mobile_search", bundleOf(Pair("position", "featured")))
                BookEventTracker.mAnalytics.searchFeatured()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            2 -> {
                (target as GiftWallFragment).mViewModel.loadBookRewardList(0)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            3 -> (target as FeedBackActivity).onFeedbackClick(v)
            4 -> {
                val item = target as BookChannelFreeItem
                // The listener is optional: when it is unset, the click only gets tracked. An
                // empty string is always passed as the third argument.
                item.listener?.invoke(item.book, item.recommend, "", item.sensorData)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            5 -> (target as FilterLayout).onResetClick(v)
            6 -> {
                val dialog = target as LibraryBookInfoDialog
                val book = dialog.book
                // The catalogue callback runs only when the dialog holds a book, but the dialog is
                // dismissed in both cases.
                if (book != null) {
                    dialog.onOpenCatelog.invoke(book)
                }
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            7 -> {
                (target as LoginFragment).activity?.onBackPressed()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            8 -> {
                val fragment = target as NotificationFragment
                // If the launcher is null the whole call is skipped, and createNotificationIntent
                // is not even evaluated.
                fragment.activityResultLauncher?.launch(fragment.createNotificationIntent(5))
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            // Forwards the click to the suggestion view in the dialog's binding, which must be a
            // RatingSuggestionBinding or the cast throws.
            9 -> ((target as RatingDialog).binding as app.ui.binding.RatingSuggestionBinding).suggesting.performClick()
            10 -> {
                // Finishes the ranking screen's activity and runs its exit transition where the
                // platform supports one.
                ActivityCompat.finishAfterTransition((target as RankingFragment).requireActivity())
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            11 -> {
                val dialog = target as ReaderMoreDialog
                // Reports the paragraph-comments switch state as it reads at click time. The
                // dialog's binding must be a ReaderAutoUnlockBinding.
                dialog.onParagraphCommentsChanged?.invoke((dialog.binding as app.ui.binding.ReaderAutoUnlockBinding).paragraphCommentsSwitch.isChecked)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            12 -> {
                val dialog = target as SubscribeDialog
                val tracker = BookEventTracker
                // A null sourceTag is logged as "0", while the pay intent below receives the raw
                // value, which may be null.
                tracker.logAddToCart(dialog.sourceTag ?: "0")
                // Payment opens from the dialog's context with origin "reader". The cart type
                // "recharge" is logged only after startActivity returns.
                val intent = PayActivity.createIntent(dialog.context, true, dialog.sourceTag, "reader")
                dialog.context.startActivity(intent)
                tracker.logCartAddType("recharge")
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            13 -> (target as CommentFloatFragment).inputClick()
            14 -> {
                (target as MissionToActiveCenterItem).toActiveCenterListener?.invoke()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            15 -> {
                val fragment = target as SearchResultFragment
                // On the first open, the filter panel is attached over the whole window content
                // with MATCH_PARENT (-1) width and height. Later opens only make it visible again.
                if (fragment.filterLayout.parent == null) {
                    val decorView = fragment.requireActivity().window.decorView
                    (decorView as ViewGroup).findViewById<FrameLayout>(android.R.id.content)!!
                        .addView(fragment.filterLayout, FrameLayout.LayoutParams(-1, -1))
                } else {
                    val layout = fragment.filterLayout
                    layout.visibility = View.VISIBLE
                    // Copies the stored tag, status and sort filters back into the selected
                    // values, so the reopened panel shows them.
                    layout.selectedTag = layout.tagFilter
                    layout.selectedStatus = layout.statusFilter
                    layout.selectedSort = layout.sortFilter
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            16 -> {
                val fragment = target as SettingsFragment
                ExternalWebActivity.start(fragment.requireContext(), LegalConstants.SERVICE_TERMS)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            17 -> {
                val fragment = target as AccountSettingFragment
                // A checked switch leads to the unbind dialog. An unchecked one shows the loading
                // dialog with the linking message and starts Facebook login.
                if (fragment.mBinding.facebookSwitch.isChecked) {
                    fragment.showUnbindDialog("facebook")
                } else {
                    fragment.loadingDialog.message = fragment.getString(R.string.account_linking)
                    fragment.loadingDialog.show()
                    fragment.authManager.login(AuthType.AUTH_TYPE_FACEBOOK)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            18 -> (target as ResetPwdFragment).onVerifyClick(v)
            19 -> {
                val fragment = target as ChapterSubscribeFragment
                fragment.mStateHelper.showLoading()
                val model = fragment.mViewModel
                // After the state helper shows loading, the view model's disposables are cleared
                // before the data is requested again.
                model.disposables.clear()
                model.requestChapterSubscribeData(0)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            20 -> {
                (target as ExternalWebFragment).binding?.webView?.reload()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            21 -> {
                (target as DialogType4).onPrimaryClick(v)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> (target as HighlightImpl).dismiss()
        }
    }
}
