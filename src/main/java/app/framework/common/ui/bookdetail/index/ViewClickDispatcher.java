/*
 * Routes clicks from many unrelated screens through one listener class. Each instance stores a
 * target object and a switchId, and onClick picks the branch for that id, casts the target to the
 * type that branch expects and runs its action. Most branches then report the click to the Sensors
 * auto-tracker. Only the callers fix which target goes with which id, so a mismatched pair fails
 * with a ClassCastException at click time rather than at construction.
 */
package app.framework.common.ui.bookdetail.index;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.framework.common.BaseFragment;
import app.framework.common.ui.bookdetail.ViewModelTaskRunnable;
import app.framework.common.ui.dialog.AppUpdateDialog;
import app.framework.common.ui.genre.more.GenreMoreFragment;
import app.framework.common.ui.history.HistoryFragment;
import app.framework.common.ui.home.epoxy_models.BookListLiteItem;
import app.framework.common.ui.library.LibraryFragment;
import app.framework.common.ui.message.NotificationFragment;
import app.framework.common.ui.message.NotificationItem;
import app.framework.common.ui.payment.premium.PremiumListFragment;
import app.framework.common.ui.ranking.RankingFragment;
import app.framework.common.ui.rewards.epoxy.MissionAdsGroupItem;
import app.framework.common.ui.search.SearchActivity;
import app.framework.common.ui.search.hint.SearchHintFragment;
import app.framework.common.ui.search.hint.SearchHintViewModel;
import app.framework.common.ui.settings.AboutFragment;
import app.framework.common.ui.settings.account.AccountSettingFragment;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import app.framework.common.ui.share.ShareDialogFragment;
import app.framework.common.ui.web.Action;
import app.framework.common.ui.web.ExternalWebActivity;
import app.framework.common.ui.web.MenuDialog;
import app.framework.common.view.actiondialog.BaseActionDialog;
import app.framework.common.view.actiondialog.Type1ActionDialog;
import app.framework.common.widgets.DefaultStateHelper;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import constants.LegalConstants;

import domain.ActionDetail;

import group.deny.app.analytics.AnalyticsHelper;

import io.reactivex.Completable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * The object the chosen branch acts on; its runtime type must match the branch selected by
     * switchId.
     */
    public final Object target;
    /**
     * Selects the branch in onClick: 0 to 17 have their own cases, and any other value, negative
     * values included, falls to the default Type1ActionDialog branch.
     */
    public final int switchId;

    public ViewClickDispatcher(Object target, int switchId) {
        this.switchId = switchId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (switchId) {
            case 0: {
                BookIndexFragment fragment = (BookIndexFragment) target;
                // The download action is not run directly. It is handed to the fragment's
                // requireLoginThenRun along with the values 666 and null, and that method decides
                // whether and when it runs.
                fragment.requireLoginThenRun(666, null, new ChapterDownloadAction(fragment));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 1: {
                AppUpdateDialog dialog = (AppUpdateDialog) target;
                // The positive callback runs before any dismissal, and the dialog closes only when
                // getDismissArg is true, so a dialog may stay open after its positive action.
                dialog.onPositive.invoke();
                if (dialog.getDismissArg()) {
                    dialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 2: {
                Fragment fragment = (GenreMoreFragment) target;
                fragment.requireActivity().onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 3: {
                HistoryFragment fragment = (HistoryFragment) target;
                DefaultStateHelper stateHelper = fragment.stateHelper;
                // The loading state is set before the request is issued, so the screen shows
                // progress from the moment of the click.
                stateHelper.showLoading();
                fragment.getViewModel().requestHistory();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 4: {
                BookListLiteItem item = (BookListLiteItem) target;
                Function4 listener = item.getListener();
                // The listener is optional; with none set, the click is only tracked. An empty
                // string is passed as the third argument.
                if (listener != null) {
                    listener.invoke(item.getBook(), item.getRecommend(), "", item.getSensorData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 5:
                // The fragment's showMoreDialog handles the whole click, and unlike most branches,
                // no tracking call follows here.
                LibraryFragment.showMoreDialog((LibraryFragment) target, view);
                return;
            case 6: {
                NotificationFragment fragment = (NotificationFragment) target;
                DefaultStateHelper stateHelper = fragment.mStateHelper;
                stateHelper.showLoading();
                fragment.getViewModel().requestMessageList(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 7: {
                NotificationItem item = (NotificationItem) target;
                // Selection toggling applies only while shadowVisible is set. The listener
                // receives the message id and the opposite of the current checked flag, so an
                // unchecked item requests true.
                if (item.shadowVisible) {
                    Function2 listener = item.selectionListener;
                    listener.invoke(item.getMessage().getId(), !item.checked);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 8: {
                Fragment fragment = (PremiumListFragment) target;
                ActivityCompat.finishAfterTransition(fragment.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 9: {
                RankingFragment fragment = (RankingFragment) target;
                fragment.loadData(1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 10: {
                MissionAdsGroupItem item = (MissionAdsGroupItem) target;
                Function1 listener = item.getListener();
                if (listener != null) {
                    listener.invoke(item.getList());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 11: {
                SearchActivity activity = (SearchActivity) target;
                activity.submitSearch();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 12: {
                SearchHintFragment fragment = (SearchHintFragment) target;
                SearchHintViewModel model = fragment.getViewModel();
                ViewModelTaskRunnable task = new ViewModelTaskRunnable(model, 1);
                // The view-model task runs on the RxJava io scheduler, off the main thread, and
                // onClick returns without waiting for it. subscribe is called with no callbacks,
                // so completion is not observed here.
                Completable.fromAction(task).subscribeOn(Schedulers.io()).subscribe();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 13: {
                Fragment fragment = (AboutFragment) target;
                ExternalWebActivity.Companion companion = ExternalWebActivity.Companion;
                Context context = fragment.requireContext();
                // Opens the service terms page from LegalConstants in the external web activity.
                String url = LegalConstants.SERVICE_TERMS;
                companion.start(context, url);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 14: {
                Fragment fragment = (AccountSettingFragment) target;
                ComponentActivity activity = fragment.getActivity();
                // getActivity returns null when the fragment is not attached to an activity. In
                // that case the back press is skipped, while the click is still tracked.
                if (activity != null) {
                    activity.onBackPressed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 15:
                ((BindEmailOrForgotPwdFragment) target).onVerifyCodeClick(view);
                return;
            case 16: {
                DialogFragment dialog = (ShareDialogFragment) target;
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 17: {
                MenuDialog dialog = (MenuDialog) target;
                Function1 listener = dialog.onAction;
                // Forward is reported only when an onAction listener is set, but the dialog is
                // dismissed either way.
                if (listener != null) {
                    listener.invoke(Action.Forward);
                }
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                // Reached for every switchId without its own case, so the target must be a
                // Type1ActionDialog.
                BaseActionDialog dialog = (Type1ActionDialog) target;
                dialog.onPrimaryClick(view);
                ActionDetail detail = dialog.actionDetail;
                // The primary click runs first. The analytics event is sent only when actionDetail
                // is present, with the numeric id turned into its decimal string (for example 42
                // becomes "42") and the fixed value "2" passed as the second argument.
                if (detail != null) {
                    AnalyticsHelper.trackDialogClick(String.valueOf(detail.id), "2", detail.name, detail.position, detail.source);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
