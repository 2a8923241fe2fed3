/*
 * Routes clicks from many screens through one View.OnClickListener: the integer action picked at
 * construction selects a branch, which casts the stored target to the type that branch expects and
 * runs its click behavior. Target and action are fixed for the listener's life, so callers must
 * pair them correctly, and a mismatched pair fails at the cast with a ClassCastException. Several
 * branches invoke a callback held by the target before dismissing it, and some show a loading
 * state before asking a view model to reload. Every branch then reports the click to SensorsData
 * auto-tracking.
 */
package app.framework.common.ui.bookdetail

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.epoxy_models.DetailCatalogItem
import app.framework.common.ui.dialog.NormalDialog
import app.framework.common.ui.download.manage.ChapterDownloadManageFragment
import app.framework.common.ui.genre.more.GenreMoreFragment
import app.framework.common.ui.history.HistoryActivity
import app.framework.common.ui.home.epoxy_models.BookListSmallItem
import app.framework.common.ui.home.tag.TagBookListFragment
import app.framework.common.ui.library.LibraryFragment
import app.framework.common.ui.library.dialog.LibraryMoreDialog
import app.framework.common.ui.main.MainActivity
import app.framework.common.ui.message.NotificationFragment
import app.framework.common.ui.payment.epoxy_models.PaymentSkuDialogItem
import app.framework.common.ui.reader.end.epoxy_model.EndBookGiftShareItem
import app.framework.common.ui.settings.AboutFragment
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment
import app.framework.common.ui.splash.PrivacyAgreementFragment
import app.framework.common.ui.subscribe.chaptersub.ChapterSubscribeFragment
import app.framework.common.ui.web.Action
import app.framework.common.ui.web.ExternalWebActivity
import app.framework.common.ui.web.MenuDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import group.deny.app.analytics.AnalyticsHelper
import group.deny.app.analytics.BookEventTracker
import org.json.JSONObject
import constants.LegalConstants

class DelegatingClickListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Codes 0 to 16 each have their own branch, and any other value falls to the MenuDialog
        // report branch.
        when (action) {
            // ActivityCompat lets the activity play its exit transition, if one is set, before it
            // finishes.
            0 -> ActivityCompat.finishAfterTransition((target as BookDetailFragment).requireActivity())
            1 -> (target as BookReportDialog).dismiss()
            // The listener is nullable, so when none is set the click does nothing but is still
            // tracked below.
            2 -> (target as DetailCatalogItem).listener?.invoke()
            3 -> {
                (target as NormalDialog).onNegative.invoke()
                target.dismiss()
            }
            4 -> {
                (target as ChapterDownloadManageFragment).apply {
                    // The loading state is shown first so the screen shows progress until the
                    // reloaded download list arrives.
                    mStateHelper.showLoading()
                    mViewModel.observerDownloadList()
                }
            }
            5 -> {
                (target as GenreMoreFragment).apply {
                    // attach the filter panel on first use, otherwise reopen it with the applied selection
                    if (filterLayout.parent == null) {
                        (requireActivity().window.decorView as ViewGroup)
                            .findViewById<FrameLayout>(android.R.id.content)!!
                            .addView(filterLayout)
                    } else {
                        filterLayout.apply {
                            visibility = View.VISIBLE
                            // Copying the applied filters into the pending ones discards any
                            // choices the user left unapplied when the panel last closed.
                            pendingFirstFilter = appliedFirstFilter
                            pendingSecondFilter = appliedSecondFilter
                            pendingThirdFilter = appliedThirdFilter
                        }
                    }
                }
            }
            // The third argument is passed as an empty string; as in the other nullable-listener
            // branches, a missing listener makes this a no-op.
            6 -> (target as BookListSmallItem).listener?.invoke(target.book, target.recommend, "", target.sensorData)
            7 -> {
                (target as TagBookListFragment).apply {
                    // attach the filter panel on first use, otherwise reopen it with the applied selection
                    if (filterLayout.parent == null) {
                        (requireActivity().window.decorView as ViewGroup)
                            .findViewById<FrameLayout>(android.R.id.content)!!
                            .addView(filterLayout)
                    } else {
                        filterLayout.apply {
                            visibility = View.VISIBLE
                            pendingFirstFilter = appliedFirstFilter
                            pendingSecondFilter = appliedSecondFilter
                            pendingThirdFilter = appliedThirdFilter
                        }
                    }
                }
            }
            8 -> {
                (target as LibraryFragment).let {
                    val context = it.requireContext()
                    context.startActivity(Intent(context, HistoryActivity::class.java))
                    // The history click is recorded by two trackers after the activity is started.
                    BookEventTracker.mFbLogger.logEvent("lib_history_click", null)
                    BookEventTracker.mAnalytics.libHistoryClick()
                }
            }
            9 -> {
                (target as LibraryMoreDialog).onMoreClick.invoke()
                target.dismiss()
            }
            10 -> {
                (target as NotificationFragment).apply {
                    mStateHelper.showLoading()
                    // The loading state is shown before the message list is requested with true.
                    viewModel.requestMessageList(true)
                }
            }
            // The item passes its own position so the listener can tell which SKU was clicked.
            11 -> (target as PaymentSkuDialogItem).listener?.invoke(target.position)
            // The listener gets the fixed code 18, while action 10 in ViewActionClickListener
            // passes 20 to the same item type.
            12 -> (target as EndBookGiftShareItem).listener.invoke(18)
            13 -> (target as AboutFragment).let { ExternalWebActivity.start(it.requireContext(), LegalConstants.PRIVACY_POLICY) }
            // The text is null-safe, so if the field has no text nothing is cleared.
            14 -> (target as BindEmailOrForgotPwdFragment).mInputEmailRoot.editEmail.text?.clear()
            15 -> {
                (target as PrivacyAgreementFragment).apply {
                    // close privacy agreement dialog
                    parentFragmentManager.popBackStack()
                    // The session is saved before the home screen opens below.
                    viewModel.accountManager.saveSession()
                    // set language tag to sensorsdata
                    // profileSetOnce only stores app_first_language the first time it is set
                    val language = RepositoryProvider.getLanguageTag()
                    val firstLanguageJson = JSONObject().apply { put("app_first_language", language) }
                    AnalyticsHelper.sensorsDataApi?.profileSetOnce(firstLanguageJson)
                    // Unlike app_first_language, profileSet overwrites app_language on every
                    // acceptance, and when sensorsDataApi is null both profile calls are skipped.
                    val languageJson = JSONObject().put("app_language", language)
                    AnalyticsHelper.sensorsDataApi?.profileSet(languageJson)
                    // open home page
                    MainActivity.openHome(requireContext())
                }
            }
            // If the fragment is detached, activity is null and nothing happens.
            16 -> (target as ChapterSubscribeFragment).activity?.onBackPressed()
            else -> (target as MenuDialog).onAction?.invoke(Action.Report)
        }
        // Reached after every branch, because none of them returns early.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
