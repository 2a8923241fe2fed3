/*
 * Routes a click to one of several screen actions, chosen by the id given to the constructor.
 * onClick casts target to the type that id expects and runs that screen's action, mostly by
 * invoking a listener, view model or dialog method the target holds. On every path except ids 20
 * and 21 it then reports the click to the SensorsData tracker. The handler keeps no state of its
 * own beyond the id and target fixed at construction.
 */
package app.framework.common.ui.bookdetail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;

import domain.ActionDetail;

import app.framework.common.ui.dialog.AppUpdateDialog;
import app.framework.common.ui.download.ChapterDownloadFragment;
import app.framework.common.ui.feedback.user.UserFeedBackFragment;
import app.framework.common.ui.home.epoxy_models.BookListItem;
import app.framework.common.ui.home.more.BookMoreListItem;
import app.framework.common.ui.library.LibraryFragment;
import app.framework.common.ui.library.dialog.LibraryDeleteDialog;
import app.framework.common.ui.login.email.LoginEmailFragment;
import app.framework.common.ui.message.NotificationItem;
import app.framework.common.ui.payment.epoxy_models.PaymentFuelBagSkuItem;
import app.framework.common.ui.profile.ProfileFragment;
import app.framework.common.ui.profile.nickname.NickNameFragment;
import app.framework.common.ui.ranking.RankingFragment;
import app.framework.common.ui.reader.BatchSubscribeFragment;
import app.framework.common.ui.reader.ReaderSettingView;
import app.framework.common.ui.reader.dialog.comment.CommentsListDialog;
import app.framework.common.ui.reader.dialog.end.RateDialog;
import app.framework.common.ui.rewards.epoxy.MissionAdItem;
import app.framework.common.ui.settings.AboutFragment;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment;
import app.framework.common.ui.share.ShareDialogFragment;
import app.framework.common.ui.web.Action;
import app.framework.common.ui.web.MenuDialog;
import app.framework.common.view.actiondialog.BaseActionDialog;
import app.framework.common.view.actiondialog.Type1ActionDialog;
import app.framework.common.widgets.DefaultStateHelper;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.google.android.play.core.assetpacks.ToastUtils;
import com.noveldawn.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.deny.app.analytics.AnalyticsHelper;
import group.deny.app.util.ShareHelper;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import app.ui.binding.BulkUnlockDialogBinding;
import app.ui.binding.EmailLoginBinding;
import app.ui.binding.LibraryDialogBinding;
import app.ui.binding.RateBookBinding;
import app.ui.binding.ShelfFolderBinding;

import app.util.AppUtils;

/**
 * Click listener shared by several screens; {@link #classId} selects which action runs on {@link #target}.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the switch branch: 0 through 23 have their own case, and every other value reaches
     * the default branch.
     */
    public final int classId;
    /**
     * The object the action works on; its runtime type must match the branch that classId selects,
     * or the cast in onClick throws ClassCastException.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Each branch ends with its own return, so no case falls through into the next.
        switch (this.classId) {
            // Opens a book-level report dialog (is_report_chapter is false) whose selection
            // callback wraps this infringement dialog.
            case 0:
                BookInfringementReportDialog reportDialog = (BookInfringementReportDialog) this.target;
                int reportIndex = BookInfringementReportDialog.DEFAULT_INDEX;
                BookReportDialog bookReportDialog = new BookReportDialog();
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_report_chapter", false);
                bookReportDialog.setArguments(bundle);
                bookReportDialog.onReportSelected = new InfringementItemSelectAction(reportDialog);
                // Showing it on the parent fragment manager lets the new dialog outlive this one,
                // which is dismissed on the next line.
                bookReportDialog.show(reportDialog.getParentFragmentManager(), (String) null);
                reportDialog.dismiss();
                // Each branch reports the click to SensorsData as its last step before returning.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                AppUpdateDialog updateDialog = (AppUpdateDialog) this.target;
                AppUpdateDialog.Factory updateCompanion = AppUpdateDialog.Factory;
                // The negative callback always runs; the dialog closes only when getDismissArg is
                // true, otherwise it stays open.
                updateDialog.onNegative.invoke();
                if (updateDialog.getDismissArg()) {
                    updateDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 2:
                ChapterDownloadFragment downloadFragment = (ChapterDownloadFragment) this.target;
                ChapterDownloadFragment.Companion downloadCompanion = ChapterDownloadFragment.companion;
                // getActivity is null once the fragment is detached; then the click only gets
                // tracked.
                ComponentActivity downloadActivity = downloadFragment.getActivity();
                if (downloadActivity != null) {
                    downloadActivity.onBackPressed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 3:
                UserFeedBackFragment feedBackFragment = (UserFeedBackFragment) this.target;
                UserFeedBackFragment.Companion feedBackCompanion = UserFeedBackFragment.companion;
                DefaultStateHelper defaultStateHelper = feedBackFragment.stateHelper;
                // The loading state is shown before the reload so the screen reflects the request
                // at once; 0 is passed to loadFeedList.
                defaultStateHelper.showLoading();
                feedBackFragment.getViewModel().loadFeedList(0);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 4:
                BookListItem bookListItem = (BookListItem) this.target;
                int bookListIndex = BookListItem.defaultIndex;
                // The listener is optional; when set it receives the book, its recommend data, an
                // empty string and the sensor data, in that order.
                Function4 bookActionListener = bookListItem.getListener();
                if (bookActionListener != null) {
                    bookActionListener.invoke(bookListItem.getBook(), bookListItem.getRecommend(), "", bookListItem.getSensorData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 5:
                BookMoreListItem bookMoreListItem = (BookMoreListItem) this.target;
                int moreListStyle = BookMoreListItem.DEFAULT_STYLE;
                // Same null-guarded pattern with two arguments: the book and its sensor data.
                Function2 moreListener = bookMoreListItem.getListener();
                if (moreListener != null) {
                    moreListener.invoke(bookMoreListItem.getBook(), bookMoreListItem.getSensorData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 6:
                LibraryFragment libraryFragment = (LibraryFragment) this.target;
                int libraryFlag = LibraryFragment.INIT_FLAG;
                // Acts only while autoRefresh is set and clears it first, so a second click before
                // it is set again does nothing beyond tracking.
                if (libraryFragment.autoRefresh) {
                    libraryFragment.autoRefresh = false;
                    // Reloads the shelf, then restores the normal toolbar (history, edit and more
                    // shown, cancel hidden) before manage mode is switched off.
                    libraryFragment.getMViewModel().requestBookshelf();
                    ViewBinding historyBinding = libraryFragment.binding;
                    ((ShelfFolderBinding) historyBinding).toolbar.getMenu().findItem(R.id.bookshelf_manager_histroy).setVisible(true);
                    ViewBinding editBinding = libraryFragment.binding;
                    ((ShelfFolderBinding) editBinding).toolbar.getMenu().findItem(R.id.bookshelf_manager_edit).setVisible(true);
                    ViewBinding moreBinding = libraryFragment.binding;
                    ((ShelfFolderBinding) moreBinding).toolbar.getMenu().findItem(R.id.bookshelf_manager_more).setVisible(true);
                    ViewBinding cancelBinding = libraryFragment.binding;
                    ((ShelfFolderBinding) cancelBinding).toolbar.getMenu().findItem(R.id.bookshelf_manager_cancel).setVisible(false);
                    libraryFragment.setManageMode(false);
                    ViewBinding folderBinding = libraryFragment.binding;
                    View bgFolderView = ((ShelfFolderBinding) folderBinding).bgFolderView;
                    // Visibility 0 is View.VISIBLE; the folder header is hidden only when the
                    // folder background is showing and the folder name field is not focusable.
                    if (bgFolderView.getVisibility() == 0) {
                        ViewBinding nameBinding = libraryFragment.binding;
                        if (!((ShelfFolderBinding) nameBinding).etFolderName.isFocusable()) {
                            ViewBinding topBinding = libraryFragment.binding;
                            ((ShelfFolderBinding) topBinding).folderTop.setVisibility(4);
                            libraryFragment.updateFolderTitle(true, false, false);
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 7:
                LibraryDeleteDialog deleteDialog = (LibraryDeleteDialog) this.target;
                LibraryDeleteDialog.Companion deleteCompanion = LibraryDeleteDialog.Companion;
                Function1 onDelete = deleteDialog.getOnDelete();
                ViewBinding deleteBinding = deleteDialog.getBinding();
                // The checkbox state is read and handed to onDelete before the dialog is
                // dismissed.
                onDelete.invoke(Boolean.valueOf(((LibraryDialogBinding) deleteBinding).checkBox.isChecked()));
                deleteDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 8:
                String emailStr;
                LoginEmailFragment loginFragment = (LoginEmailFragment) this.target;
                int loginCode = LoginEmailFragment.DEFAULT_CODE;
                ViewBinding inputBinding = loginFragment.binding;
                // Whitespace typed around the address is trimmed off before validation, so the
                // stored email never has leading or trailing spaces.
                emailStr = StringsKt.trim((CharSequence) String.valueOf(((EmailLoginBinding) inputBinding).editEmail.getText())).toString();
                // An invalid address only shows a toast; the fragment's email, progress view and
                // button are left untouched, and the click is tracked before the early return.
                if (!AppUtils.isValidEmail(emailStr)) {
                    ToastUtils.show(loginFragment.requireContext(), loginFragment.getString(R.string.email_bind_email_invalid));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                } else {
                    loginFragment.email = emailStr;
                    ViewBinding progressBinding = loginFragment.binding;
                    View loadingProgress = ((EmailLoginBinding) progressBinding).loginLoadingProgress;
                    // 0 is View.VISIBLE; the progress indicator is shown and the continue button
                    // disabled before the code request, so repeated taps cannot send it again
                    // meanwhile.
                    loadingProgress.setVisibility(0);
                    ViewBinding buttonBinding = loginFragment.binding;
                    ((EmailLoginBinding) buttonBinding).continueButton.setClickable(false);
                    loginFragment.getMViewModel().sendLoginEmailCode(emailStr);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 9:
                NotificationItem notificationItem = (NotificationItem) this.target;
                Function1 deleteListener = notificationItem.deleteListener;
                // Passes the id of this notification's message to the delete listener.
                deleteListener.invoke(notificationItem.getMessage().getId());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 10:
                PaymentFuelBagSkuItem skuItem = (PaymentFuelBagSkuItem) this.target;
                int defaultValue = PaymentFuelBagSkuItem.DEFAULT_VALUE;
                View.OnClickListener onClickListener = skuItem.listener;
                if (onClickListener != null) {
                    // Forwards the same view to the item's own listener, if one is set.
                    onClickListener.onClick(view);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 11:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                ProfileFragment.Companion profileCompanion = ProfileFragment.companion;
                // Same back navigation as id 2, and likewise skipped when the fragment has no
                // activity; ids 12 and 19 follow the same pattern.
                ComponentActivity profileActivity = profileFragment.getActivity();
                if (profileActivity != null) {
                    profileActivity.onBackPressed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 12:
                NickNameFragment nickNameFragment = (NickNameFragment) this.target;
                int nickNameFlag = NickNameFragment.DEFAULT_FLAG;
                ComponentActivity nickNameActivity = nickNameFragment.getActivity();
                if (nickNameActivity != null) {
                    nickNameActivity.onBackPressed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 13:
                RankingFragment rankingFragment = (RankingFragment) this.target;
                RankingFragment.Companion rankingCompanion = RankingFragment.companion;
                // Requests the ranking tabs again for the fragment's current section.
                rankingFragment.getViewModel().requestRankingTabs(rankingFragment.getSection());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 14:
                BatchSubscribeFragment subscribeFragment = (BatchSubscribeFragment) this.target;
                int subscribeIndex = BatchSubscribeFragment.INITIAL_INDEX;
                // Marks the tapped view as the checked choice and shows the loading overlay before
                // calling selectChapter with the fixed value 50.
                subscribeFragment.setCheckedView(view);
                ViewBinding loadingBinding = subscribeFragment.getBinding();
                ((BulkUnlockDialogBinding) loadingBinding).bulkUnlockLoading.setVisibility(0);
                subscribeFragment.getViewModel().selectChapter(50);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 15:
                ReaderSettingView settingView = (ReaderSettingView) this.target;
                int settingPosition = ReaderSettingView.DEFAULT_POSITION;
                ReaderSettingView.MenuEventListener menuEventListener = settingView.menuEventListener;
                if (menuEventListener != null) {
                    // The mode switch goes through the listener only when one is attached.
                    menuEventListener.onModeClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 16:
                CommentsListDialog commentsDialog = (CommentsListDialog) this.target;
                Regex regex = CommentsListDialog.spamRegex;
                commentsDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 17:
                RateDialog rateDialog = (RateDialog) this.target;
                RateDialog.Companion rateCompanion = RateDialog.companion;
                RateBookBinding rateBookBinding = rateDialog.binding;
                // The score widget is reset before the dialog is dismissed.
                rateBookBinding.bookScore.reset();
                rateDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 18:
                MissionAdItem missionAdItem = (MissionAdItem) this.target;
                int adItemStyle = MissionAdItem.DEFAULT_STYLE;
                // The ad listener fires only when the ad's state is 1 or 2; in any other state the
                // tap does nothing beyond tracking.
                if (missionAdItem.getAd().getState() == 1 || missionAdItem.getAd().getState() == 2) {
                    Function1 adClickedListener = missionAdItem.getAdClickedListener();
                    if (adClickedListener != null) {
                        adClickedListener.invoke(missionAdItem.getAd());
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 19:
                AboutFragment aboutFragment = (AboutFragment) this.target;
                int aboutFlag = AboutFragment.DEFAULT_FLAG;
                ComponentActivity aboutActivity = aboutFragment.getActivity();
                if (aboutActivity != null) {
                    aboutActivity.onBackPressed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 20:
                ((BindEmailOrForgotPwdFragment) this.target).onSetPwdClick(view);
                return;
            case 21:
                ((ChangeEmailFragment) this.target).onVerifyClick(view);
                return;
            case 22:
                ShareDialogFragment shareDialog = (ShareDialogFragment) this.target;
                ShareDialogFragment.Companion shareCompanion = ShareDialogFragment.Companion;
                // The share dialog closes first, then its title, description, image URL and link
                // are passed to ShareHelper.shareText with the fragment's context.
                shareDialog.dismiss();
                Context requireContext = shareDialog.requireContext();
                String title = shareDialog.getTitle();
                ShareHelper.shareText(requireContext, title, shareDialog.getDesc(), shareDialog.getImgUrl(), shareDialog.getLink());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 23:
                MenuDialog menuDialog = (MenuDialog) this.target;
                int menuIndex = MenuDialog.initialZero;
                Function1 onAction = menuDialog.onAction;
                if (onAction != null) {
                    // Sends a Refresh action if a handler is set, and dismisses the menu either
                    // way.
                    onAction.invoke(Action.Refresh);
                }
                menuDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                // Any id not matched above lands here, so such a handler must wrap a
                // Type1ActionDialog.
                BaseActionDialog actionDialog = (Type1ActionDialog) this.target;
                // The secondary action runs first; the analytics event follows only when the
                // dialog carries an action detail, sending its id as text, the constant "2", and
                // its name, position and source.
                actionDialog.onSecondaryClick(view);
                ActionDetail actionDetail = actionDialog.actionDetail;
                if (actionDetail != null) {
                    AnalyticsHelper.trackActionClick(String.valueOf(actionDetail.id), "2", actionDetail.name, actionDetail.position, actionDetail.source);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }

    /**
     * The id and target must be paired as onClick expects; nothing checks this here, so a mismatch
     * only shows up as a ClassCastException on the first click.
     */
    public ClickHandler(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }
}
