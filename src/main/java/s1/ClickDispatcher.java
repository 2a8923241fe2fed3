/*
 * Routes clicks from many unrelated screens through one listener. Each instance pairs a target
 * object with an integer kind, and onClick casts the target to the type that kind expects, then
 * runs that screen's handler. Handlers close an activity or dialog, reload data behind a loading
 * state, or check typed input before passing a request to a view model or a stored callback. Every
 * branch that ends normally reports the click to the auto-track helper just before returning,
 * after its own work. The kind and target must be paired correctly at construction, because a
 * mismatch fails with a ClassCastException on the first click.
 */
package s1;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.core.app.ActivityCompat;

import app.framework.common.ui.bookdetail.BookInfringementReportDialog;
import app.framework.common.ui.bookdetail.index.BookIndexFragment;
import app.framework.common.ui.comment.CommentFragment;
import app.framework.common.ui.comment.dialog.CommentReportDialog;
import app.framework.common.ui.download.ChapterDownloadFragment;
import app.framework.common.ui.download.DownloadViewModel;
import app.framework.common.ui.download.manage.DownloadManageTask;
import app.framework.common.ui.feedback.detail.FeedBackDetailFragment;
import app.framework.common.ui.feedback.submit.SubmitFeedBackFragment;
import app.framework.common.ui.genre.more.GenreMoreFragment;
import app.framework.common.ui.history.HistoryDeleteDialog;
import app.framework.common.ui.home.channel.ChannelRecommendFragment;
import app.framework.common.ui.home.recommend.SubRecommendFragment;
import app.framework.common.ui.library.LibraryRecommendItem;
import app.framework.common.ui.library.dialog.LibraryDeleteDialog;
import app.framework.common.ui.library.dialog.RecommendDialogSixItem;
import app.framework.common.ui.login.LoginFragment;
import app.framework.common.ui.login.email.LoginEmailFragment;
import app.framework.common.ui.main.MainActivity;
import app.framework.common.ui.payment.epoxy_models.PaymentChannelItem;
import app.framework.common.ui.reader.dialog.end.RateDialog;
import app.framework.common.ui.rewards.dialog.MissionAdsDialog;
import app.framework.common.ui.settings.SettingsFragment;
import app.framework.common.ui.settings.account.AccountSettingActivity;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;
import app.framework.common.ui.share.ShareDialogFragment;
import app.framework.common.ui.share.ShareImageTarget;
import app.framework.common.ui.web.Action;
import app.framework.common.ui.web.MenuDialog;
import app.framework.common.view.actiondialog.DialogType6;
import app.framework.common.view.actiondialog.Type1ActionDialog;
import app.framework.common.widgets.DefaultStateHelper;


import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.play.core.assetpacks.ToastUtils;
import com.noveldawn.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import androidx.viewbinding.ViewBinding;

import dialog.LoadingDialog;

import group.deny.app.analytics.AnalyticsHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import app.util.AppUtils;

import kotlin.text.StringsKt;


import app.ui.binding.BindEmailBinding;
import app.ui.binding.BindEmailBinding3;
import app.ui.binding.BookReportDialogBinding;
import app.ui.binding.EmailLoginBinding;
import app.ui.binding.FeedBackBinding;
import app.ui.binding.LibraryDeleteDialogBinding;

import imageloader.GlideApp;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener shared by several screens; {@code kind} selects which handler runs on {@code target}.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Values 0 to 27 have their own cases, and any other value
     * falls to the default branch, which expects a DialogType6 target.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on. Every branch casts it without a type check, so its
     * runtime type must match what kind expects.
     */
    public final Object target;

    /**
     * Casts target for the current kind and null-checks it, which throws naming the parameter if
     * it is null. It then runs that branch and records the click unless the branch threw or
     * delegated. Views whose binding field was never set fail here with
     * UninitializedPropertyAccessException instead of silently doing nothing.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Scratch locals declared once for the whole switch: length is used by the feedback
        // branch, and str and input by the reset-password branch.
        int length;
        String str;
        String input;
        switch (this.kind) {
            case 0:
                // Kind 0: behaves like the back button of the fragment's host activity.
                InterstitialFragment interstitialFragment = (InterstitialFragment) this.target;
                InterstitialFragment.Companion companion0 = InterstitialFragment.Companion;
                // Fails fast with a NullPointerException if target is null, before any method is
                // called on it.
                Intrinsics.checkNotNullParameter(interstitialFragment, "this$0");
                // Goes through the activity's back handling, so the same path as the system back
                // key runs instead of a direct finish.
                interstitialFragment.requireActivity().onBackPressed();
                // The tracking call sits after the action in every branch, so an exception thrown
                // by the action skips logging the click.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                // Kind 1: closes the report dialog without taking any selection.
                BookInfringementReportDialog bookInfringementReportDialog = (BookInfringementReportDialog) this.target;
                int reportDefaultIndex = BookInfringementReportDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(bookInfringementReportDialog, "this$0");
                bookInfringementReportDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 2:
                // Kind 2: leaves the chapter index screen. Kinds 3, 10 and 11 do the same for
                // their fragments.
                BookIndexFragment bookIndexFragment = (BookIndexFragment) this.target;
                BookIndexFragment.Companion companion = BookIndexFragment.Companion;
                Intrinsics.checkNotNullParameter(bookIndexFragment, "this$0");
                // ActivityCompat plays the activity's exit transition where the platform supports
                // it and otherwise just finishes the activity.
                ActivityCompat.finishAfterTransition(bookIndexFragment.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 3:
                CommentFragment commentFragment = (CommentFragment) this.target;
                CommentFragment.Companion companion2 = CommentFragment.Companion;
                Intrinsics.checkNotNullParameter(commentFragment, "this$0");
                ActivityCompat.finishAfterTransition(commentFragment.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 4:
                // Kind 4: confirms a comment report. A reason must be picked before the dialog
                // reports it and closes.
                CommentReportDialog commentReportDialog = (CommentReportDialog) this.target;
                CommentReportDialog.Companion companion3 = CommentReportDialog.Companion;
                Intrinsics.checkNotNullParameter(commentReportDialog, "this$0");
                BookReportDialogBinding bookReportDialogBinding = commentReportDialog.mBinding;
                // A null binding means the dialog's views were never bound. The else path at the
                // end of this case throws instead of acting.
                if (bookReportDialogBinding != null) {
                    // RadioGroup reports -1 when no button is checked and real view ids are
                    // positive, so any value of zero or below means no reason was chosen. The
                    // dialog then stays open and shows a hint.
                    if (bookReportDialogBinding.rgTypes.getCheckedRadioButtonId() <= 0) {
                        ToastUtils.show(commentReportDialog.requireContext(), commentReportDialog.getString(R.string.report_issue_empty_hint));
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // The callback is optional. When it is null the dialog still dismisses, but no
                    // reason is reported.
                    Function1 onSelected = commentReportDialog.onSelected;
                    if (onSelected != null) {
                        Map value = commentReportDialog.getIssueType();
                        BookReportDialogBinding bookReportDialogBinding2 = commentReportDialog.mBinding;
                        if (bookReportDialogBinding2 != null) {
                            // The issue-type map is keyed by radio button id. A checked id with no
                            // entry is reported as 100, so the callback always receives a number.
                            Integer num = (Integer) value.get(Integer.valueOf(bookReportDialogBinding2.rgTypes.getCheckedRadioButtonId()));
                            onSelected.invoke(Integer.valueOf(num != null ? num.intValue() : 100));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    }
                    // Dismissal comes only after the callback, so the callback runs while the
                    // dialog is still attached.
                    commentReportDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            case 5:
                // Kind 5: retry for the chapter download screen. It shows the loading state, then
                // rebuilds the view model's work.
                ChapterDownloadFragment chapterDownloadFragment = (ChapterDownloadFragment) this.target;
                ChapterDownloadFragment.Companion companionVar = ChapterDownloadFragment.Companion;
                Intrinsics.checkNotNullParameter(chapterDownloadFragment, "this$0");
                DefaultStateHelper defaultStateHelper = chapterDownloadFragment.mStateHelper;
                if (defaultStateHelper != null) {
                    // The loading state is shown first, so the screen shows progress before the
                    // reload begins.
                    defaultStateHelper.showLoading();
                    DownloadViewModel viewModel = chapterDownloadFragment.getMViewModel();
                    // onCleared is called directly to tear down the current work, then prepare
                    // starts it again. Reversing these two calls would clear the freshly prepared
                    // state.
                    viewModel.onCleared();
                    viewModel.prepare();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                throw null;
            case 6:
                // Kind 6: retry for the feedback detail screen. It shows loading, then asks the
                // view model to refresh.
                FeedBackDetailFragment feedBackDetailFragment = (FeedBackDetailFragment) this.target;
                FeedBackDetailFragment.Companion companion4 = FeedBackDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(feedBackDetailFragment, "this$0");
                DefaultStateHelper defaultStateHelper2 = feedBackDetailFragment.stateHelper;
                // A null state helper throws an uninitialized-property exception. The name in that
                // message differs from the field's actual name.
                if (defaultStateHelper2 != null) {
                    defaultStateHelper2.showLoading();
                    feedBackDetailFragment.getViewModel().refresh();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                throw null;
            case 7:
                // Kind 7: submits feedback only if the typed text is long enough.
                SubmitFeedBackFragment submitFeedBackFragment = (SubmitFeedBackFragment) this.target;
                SubmitFeedBackFragment.Companion companion5 = SubmitFeedBackFragment.Companion;
                Intrinsics.checkNotNullParameter(submitFeedBackFragment, "this$0");
                ViewBinding feedBackBinding = submitFeedBackFragment.getBinding();
                // getBinding returns null once the fragment's view is gone, and this check turns
                // that into an immediate exception.
                Intrinsics.checkNotNull(feedBackBinding);
                CharSequence text = ((FeedBackBinding) feedBackBinding).input.getText();
                // A null text counts as length 0, so it gets the empty-input message.
                if (text != null) {
                    length = text.length();
                } else {
                    length = 0;
                }
                // Text needs at least 10 characters. Length 0 shows the empty message and lengths
                // 1 to 9 show the too-short message. For example, a 5-character entry is refused
                // with the limit hint and nothing is sent.
                if (length < 10) {
                    if (length == 0) {
                        ToastUtils.show(submitFeedBackFragment.requireContext(), submitFeedBackFragment.getString(R.string.feed_back_limit_empty));
                    } else {
                        ToastUtils.show(submitFeedBackFragment.requireContext(), submitFeedBackFragment.getString(R.string.feed_back_limit_characters));
                    }
                } else {
                    // The loading dialog is shown before the background work starts. The work
                    // itself is in DownloadManageTask built with mode 1 around this fragment.
                    LoadingDialog loadingDialog = submitFeedBackFragment.mLoadingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.show();
                        // The action runs on the io scheduler, off the main thread. Its disposable
                        // is added to the fragment's disposables collection so it is held with the
                        // fragment's other subscriptions.
                        Disposable disposable = Completable.fromAction(new DownloadManageTask(submitFeedBackFragment, 1)).subscribeOn(Schedulers.io()).subscribe();
                        submitFeedBackFragment.disposables.add(disposable);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                        throw null;
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 8:
                GenreMoreFragment genreMoreFragment = (GenreMoreFragment) this.target;
                GenreMoreFragment.Companion companion6 = GenreMoreFragment.Companion;
                Intrinsics.checkNotNullParameter(genreMoreFragment, "this$0");
                genreMoreFragment.getViewModel().refresh();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 9:
                // Kind 9: confirms history deletion. It passes the checkbox state to the listener,
                // then closes the dialog.
                HistoryDeleteDialog historyDeleteDialog = (HistoryDeleteDialog) this.target;
                int historyDefault = HistoryDeleteDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(historyDeleteDialog, "this$0");
                // The listener is optional. The dialog is dismissed whether or not one was set.
                HistoryDeleteDialog.OnConfirmListener onConfirmListener = historyDeleteDialog.getDeleteListener();
                if (onConfirmListener != null) {
                    ViewBinding deleteBinding = historyDeleteDialog.getBinding();
                    Intrinsics.checkNotNull(deleteBinding);
                    // The delete dialog's binding is read as LibraryDeleteDialogBinding, and only
                    // the checked state of its checkbox is passed on.
                    onConfirmListener.onConfirm(((LibraryDeleteDialogBinding) deleteBinding).checkBox.isChecked());
                }
                historyDeleteDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 10:
                ChannelRecommendFragment channelRecommendFragment = (ChannelRecommendFragment) this.target;
                ChannelRecommendFragment.Companion companion7 = ChannelRecommendFragment.Companion;
                Intrinsics.checkNotNullParameter(channelRecommendFragment, "this$0");
                ActivityCompat.finishAfterTransition(channelRecommendFragment.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 11:
                // Kind 11: leaves the sub-recommend screen with the same exit transition as kinds
                // 2, 3 and 10.
                SubRecommendFragment subRecommendFragment = (SubRecommendFragment) this.target;
                SubRecommendFragment.Companion companion8 = SubRecommendFragment.Companion;
                Intrinsics.checkNotNullParameter(subRecommendFragment, "this$0");
                ActivityCompat.finishAfterTransition(subRecommendFragment.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 12:
                // Kind 12: a library recommendation cell passes its book and its recommendation
                // record to the listener, if one is set.
                LibraryRecommendItem libraryRecommendItem = (LibraryRecommendItem) this.target;
                int itemViewType = LibraryRecommendItem.viewType;
                Intrinsics.checkNotNullParameter(libraryRecommendItem, "this$0");
                Function2 itemListener = libraryRecommendItem.getListener();
                if (itemListener != null) {
                    itemListener.invoke(libraryRecommendItem.getBook(), libraryRecommendItem.getRecommend());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 13:
                // Kind 13: closes the library delete dialog without confirming anything.
                LibraryDeleteDialog libraryDeleteDialog = (LibraryDeleteDialog) this.target;
                LibraryDeleteDialog.Companion companion9 = LibraryDeleteDialog.Companion;
                Intrinsics.checkNotNullParameter(libraryDeleteDialog, "this$0");
                libraryDeleteDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 14:
                // Kind 14: a recommendation item in a six-item dialog forwards the click.
                RecommendDialogSixItem recommendDialogSixItem = (RecommendDialogSixItem) this.target;
                int sixItemDefault = RecommendDialogSixItem.defaultValue;
                Intrinsics.checkNotNullParameter(recommendDialogSixItem, "this$0");
                Function4 bookActionListener = recommendDialogSixItem.getListener();
                if (bookActionListener != null) {
                    // The clicked view is null-checked because the listener receives it as its
                    // first argument. It is followed by the book, the recommendation and the
                    // sensor data map.
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    bookActionListener.invoke(view, recommendDialogSixItem.getBook(), recommendDialogSixItem.getRecommend(), recommendDialogSixItem.getSensorData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 15:
                // Kind 15: all work is handed to openEmailLogin with the clicked view, and this
                // branch makes no tracking call of its own.
                LoginFragment.openEmailLogin((LoginFragment) this.target, view);
                return;
            case 16:
                // Kind 16: empties the email field on the login screen.
                LoginEmailFragment loginEmailFragment = (LoginEmailFragment) this.target;
                int defaultCode = LoginEmailFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(loginEmailFragment, "this$0");
                ViewBinding loginBinding = loginEmailFragment.getBinding();
                Intrinsics.checkNotNull(loginBinding);
                // The Editable is cleared in place, so the field keeps its listeners and
                // formatting. A null text is left alone.
                Editable text2 = ((EmailLoginBinding) loginBinding).editEmail.getText();
                if (text2 != null) {
                    text2.clear();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 17:
                // Kind 17: asks the in-app update lifecycle object to finish installing an update.
                MainActivity mainActivity = (MainActivity) this.target;
                MainActivity.HomeNavigator homeNavigator = MainActivity.HOME_NAVIGATOR;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.inAppUpdateLifecycle.completeUpdate();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 18:
                // Kind 18: a payment channel row reports its channel code to the listener.
                PaymentChannelItem paymentChannelItem = (PaymentChannelItem) this.target;
                Intrinsics.checkNotNullParameter(paymentChannelItem, "this$0");
                Function1 channelListener = paymentChannelItem.onChannelClick;
                // Unlike most callbacks here, this listener is required: a null field throws an
                // uninitialized-property exception named listener.
                if (channelListener != null) {
                    channelListener.invoke(paymentChannelItem.getPaymentChannel().channelCode);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            case 19:
                // Kind 19: closes the rating dialog. Kind 20 below does the same for the mission
                // ads dialog.
                RateDialog rateDialog = (RateDialog) this.target;
                RateDialog.Companion companion10 = RateDialog.Companion;
                Intrinsics.checkNotNullParameter(rateDialog, "this$0");
                rateDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 20:
                MissionAdsDialog missionAdsDialog = (MissionAdsDialog) this.target;
                MissionAdsDialog.Companion companion11 = MissionAdsDialog.Companion;
                Intrinsics.checkNotNullParameter(missionAdsDialog, "this$0");
                missionAdsDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 21:
                // Kind 21: opens the account settings activity.
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                int initialValue = SettingsFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                AccountSettingActivity.Companion accountCompanion = AccountSettingActivity.Companion;
                // The context comes from requireContext, which throws if the fragment is not
                // attached, so the explicit Intent always has a context.
                Context requireContext = settingsFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                requireContext.startActivity(new Intent(requireContext, AccountSettingActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 22:
                // Kind 22: shows or hides the password and swaps the eye icon to match.
                BindEmailOrForgotPwdFragment bindEmailOrForgotPwdFragment = (BindEmailOrForgotPwdFragment) this.target;
                BindEmailOrForgotPwdFragment.Companion companion12 = BindEmailOrForgotPwdFragment.Companion;
                Intrinsics.checkNotNullParameter(bindEmailOrForgotPwdFragment, "this$0");
                // The check compares against the shared PasswordTransformationMethod instance. Any
                // other transformation, including none, is treated as visible, so the click then
                // masks the text.
                if (Intrinsics.areEqual(bindEmailOrForgotPwdFragment.getInputBinding().passwordInput.getTransformationMethod(), PasswordTransformationMethod.getInstance())) {
                    // HideReturnsTransformationMethod shows the characters while still turning
                    // line breaks into spaces.
                    bindEmailOrForgotPwdFragment.getInputBinding().passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // The caret is moved to the end of the text, so typing carries on after the
                    // last character in both states.
                    bindEmailOrForgotPwdFragment.getInputBinding().passwordInput.setSelection(String.valueOf(bindEmailOrForgotPwdFragment.getInputBinding().passwordInput.getText()).length());
                    bindEmailOrForgotPwdFragment.getInputBinding().passwordSwitch.setImageResource(R.drawable.ic_email_input_show_pwd);
                } else {
                    // Masks the field again. The icon set below shows the hidden state.
                    bindEmailOrForgotPwdFragment.getInputBinding().passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    bindEmailOrForgotPwdFragment.getInputBinding().passwordInput.setSelection(String.valueOf(bindEmailOrForgotPwdFragment.getInputBinding().passwordInput.getText()).length());
                    bindEmailOrForgotPwdFragment.getInputBinding().passwordSwitch.setImageResource(R.drawable.ic_email_input_hide_pwd);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 23:
                // Kind 23: checks both fields on the change-email screen, then asks for a
                // verification code for the new address.
                ChangeEmailFragment changeEmailFragment = (ChangeEmailFragment) this.target;
                int initialCode = ChangeEmailFragment.INITIAL_CODE;
                Intrinsics.checkNotNullParameter(changeEmailFragment, "this$0");
                BindEmailBinding bindEmailBinding = changeEmailFragment.mInputEmailRoot;
                if (bindEmailBinding != null) {
                    // The trimmed current-email field must equal the part of userEmail before the
                    // at sign, not the whole address. Any mismatch shows an incorrect-email toast
                    // and marks the field red.
                    if (!Intrinsics.areEqual(StringsKt.trim(String.valueOf(bindEmailBinding.editCurrentEmail.getText())).toString(), AppUtils.getPrefixBeforeAt(changeEmailFragment.userEmail))) {
                        ToastUtils.show(changeEmailFragment.requireContext(), changeEmailFragment.getString(R.string.email_enter_email_incorrect));
                        BindEmailBinding bindEmailBinding2 = changeEmailFragment.mInputEmailRoot;
                        if (bindEmailBinding2 != null) {
                            bindEmailBinding2.editCurrentEmailContainer.setBackgroundResource(R.drawable.bg_email_edit_error);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                        throw null;
                    }
                    BindEmailBinding bindEmailBinding3 = changeEmailFragment.mInputEmailRoot;
                    if (bindEmailBinding3 != null) {
                        // The new address is trimmed once here. The later trim calls on it
                        // therefore change nothing.
                        String newEmail = StringsKt.trim(String.valueOf(bindEmailBinding3.editNewEmail.getText())).toString();
                        // The new address must pass the format check. Otherwise its field is
                        // marked red and an invalid-email toast is shown.
                        if (AppUtils.isValidEmail(StringsKt.trim(newEmail).toString())) {
                            // A new address equal to the full stored userEmail is refused with a
                            // same-email toast, and no request is made.
                            if (Intrinsics.areEqual(newEmail, changeEmailFragment.userEmail)) {
                                ToastUtils.show(changeEmailFragment.requireContext(), changeEmailFragment.getString(R.string.email_enter_same_new));
                            } else {
                                // The accepted address is stored in the fragment's email field,
                                // and that field is what the code request below sends.
                                changeEmailFragment.email = StringsKt.trim(newEmail).toString();
                                BindEmailBinding bindEmailBinding4 = changeEmailFragment.mInputEmailRoot;
                                if (bindEmailBinding4 != null) {
                                    View loadingView = bindEmailBinding4.emailLoadingProgress;
                                    Intrinsics.checkNotNullExpressionValue(loadingView, "mInputEmailRoot.emailLoadingProgress");
                                    // The send button is made
                                    // unclickable right after, so a second tap cannot start
                                    // another request while this one is pending.
                                    loadingView.setVisibility(View.VISIBLE);
                                    BindEmailBinding bindEmailBinding5 = changeEmailFragment.mInputEmailRoot;
                                    if (bindEmailBinding5 != null) {
                                        bindEmailBinding5.btnSendCode.setClickable(false);
                                        BindEmailBinding bindEmailBinding6 = changeEmailFragment.mInputEmailRoot;
                                        if (bindEmailBinding6 != null) {
                                            bindEmailBinding6.sendStatus.setText(changeEmailFragment.getString(R.string.email_sending_code));
                                            // The request carries the stored address and the
                                            // fragment's codeType. Its result is handled outside
                                            // this listener.
                                            changeEmailFragment.getViewModel().requestChangeEmailCode(changeEmailFragment.email, changeEmailFragment.codeType);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                                    throw null;
                                }
                            }
                        } else {
                            // Invalid-format path: the new-email container gets the error
                            // background before the toast is shown.
                            BindEmailBinding bindEmailBinding7 = changeEmailFragment.mInputEmailRoot;
                            if (bindEmailBinding7 != null) {
                                bindEmailBinding7.editNewEmailContainer.setBackgroundResource(R.drawable.bg_email_edit_error);
                                ToastUtils.show(changeEmailFragment.requireContext(), changeEmailFragment.getString(R.string.email_bind_email_invalid));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                                throw null;
                            }
                        }
                        // Reached after the mismatch of the new address, the same-address toast,
                        // or a sent request, so each of those clicks is tracked.
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                throw null;
            case 24:
                // Kind 24: the reset-password screen checks the typed email before asking for a
                // reset code.
                ResetPwdFragment resetPwdFragment = (ResetPwdFragment) this.target;
                int defaultStateIndex = ResetPwdFragment.DEFAULT_STATE_INDEX;
                Intrinsics.checkNotNullParameter(resetPwdFragment, "this$0");
                BindEmailBinding3 bindEmailBinding32 = resetPwdFragment.mInputEmailRoot;
                if (bindEmailBinding32 != null) {
                    Editable text3 = bindEmailBinding32.editEmail.getText();
                    // A null Editable, or a null result from its toString, falls back to an empty
                    // string so the trim and comparison below never see null.
                    if (text3 != null && (str = text3.toString()) != null) {
                        input = str;
                    } else {
                        input = "";
                    }
                    // The trimmed input must exactly equal maskedEmail. Any difference shows the
                    // incorrect-email toast, and no code is requested.
                    if (Intrinsics.areEqual(StringsKt.trim(input).toString(), resetPwdFragment.maskedEmail)) {
                        BindEmailBinding3 bindEmailBinding33 = resetPwdFragment.mInputEmailRoot;
                        if (bindEmailBinding33 != null) {
                            View progressView = bindEmailBinding33.emailLoadingProgress;
                            Intrinsics.checkNotNullExpressionValue(progressView, "mInputEmailRoot.emailLoadingProgress");
                            // The progress view is shown and the send button made unclickable
                            // before the request starts, so a second tap cannot start another
                            // request.
                            progressView.setVisibility(View.VISIBLE);
                            BindEmailBinding3 bindEmailBinding34 = resetPwdFragment.mInputEmailRoot;
                            if (bindEmailBinding34 != null) {
                                bindEmailBinding34.sendCodeButton.setClickable(false);
                                BindEmailBinding3 bindEmailBinding35 = resetPwdFragment.mInputEmailRoot;
                                if (bindEmailBinding35 != null) {
                                    bindEmailBinding35.sendStatus.setText(resetPwdFragment.getString(R.string.email_sending_code));
                                    // The request sends getEmail and getResetType from the
                                    // fragment, not the text typed into the field.
                                    resetPwdFragment.getViewModel().requestResetCode(resetPwdFragment.getEmail(), resetPwdFragment.getResetType());
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                            throw null;
                        }
                    } else {
                        ToastUtils.show(resetPwdFragment.requireContext(), resetPwdFragment.getString(R.string.email_enter_email_incorrect));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                throw null;
            case 25:
                // Kind 25: shares in one of three ways. A non-empty link is shared as a link post.
                // Without a link, a non-empty image URL is loaded and shared as an image. With
                // neither, the empty-link post below is used.
                ShareDialogFragment shareDialogFragment = (ShareDialogFragment) this.target;
                ShareDialogFragment.Companion companion13 = ShareDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(shareDialogFragment, "this$0");
                String link = shareDialogFragment.getLink();
                if (link != null && link.length() != 0) {
                    // The share sheet dismisses itself before the platform share dialog opens.
                    shareDialogFragment.dismiss();
                    String title = shareDialogFragment.getTitle();
                    Intrinsics.checkNotNullExpressionValue(title, "title");
                    String contentLink = shareDialogFragment.getLink();
                    Intrinsics.checkNotNull(contentLink);
                    // The title becomes the post's quote and the link its content URL. The link
                    // was checked non-empty above, so the non-null check cannot fail here.
                    ShareLinkContent content = new ShareLinkContent.Builder()
                            .setQuote(title)
                            .setContentUrl(Uri.parse(contentLink))
                            .build();
                    // AUTOMATIC mode lets the share SDK pick the display mode it can use on this
                    // device.
                    new ShareDialog(shareDialogFragment).show(content, ShareDialog.Mode.AUTOMATIC);
                    // The link is parsed again only to look at its path.
                    Uri shareUri = Uri.parse(shareDialogFragment.getLink());
                    // Only a link whose path equals this fixed string enters the block that reads
                    // its author_user_id query parameter.
                    if (Intrinsics.areEqual(String.valueOf(shareUri.getPath()), "//v1/h5/enjoy/novelcat_share_write.html")) {
                        shareUri.getQueryParameter("author_user_id");
                        AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
                    }
                } else {
                    // Image path: reached only when the link is null or empty.
                    String imgUrl = shareDialogFragment.getImgUrl();
                    if (imgUrl != null && imgUrl.length() != 0) {
                        String imageUrl = shareDialogFragment.getImgUrl();
                        Intrinsics.checkNotNull(imageUrl);
                        // The loading dialog is shown before Glide starts loading. The decoded
                        // bitmap is delivered to ShareImageTarget, which gets this fragment to
                        // work with.
                        shareDialogFragment.getLoadingDialog().show();
                        GlideApp.with(shareDialogFragment.requireContext()).asBitmap().load(imageUrl)
                                .into(new ShareImageTarget(shareDialogFragment));
                    } else {
                        // Last fallback, with neither a link nor an image URL. The link is null or
                        // empty, so shareLink ends up as an empty string and the post carries an
                        // empty content URL.
                        shareDialogFragment.dismiss();
                        String fallbackTitle = shareDialogFragment.getTitle();
                        Intrinsics.checkNotNullExpressionValue(fallbackTitle, "title");
                        String currentLink = shareDialogFragment.getLink();
                        String shareLink = currentLink != null ? currentLink : "";
                        ShareLinkContent fallbackContent = new ShareLinkContent.Builder()
                                .setQuote(fallbackTitle)
                                .setContentUrl(Uri.parse(shareLink))
                                .build();
                        new ShareDialog(shareDialogFragment).show(fallbackContent, ShareDialog.Mode.AUTOMATIC);

                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 26:
                // Kind 26: the web menu's back item. It sends Action.Back to the stored callback,
                // if any, then closes the menu.
                MenuDialog menuDialog = (MenuDialog) this.target;
                int menuInitial = MenuDialog.initialZero;
                Intrinsics.checkNotNullParameter(menuDialog, "this$0");
                Function1 onAction = menuDialog.onAction;
                if (onAction != null) {
                    onAction.invoke(Action.Back);
                }
                // The menu is dismissed after the callback, and also when no callback is set.
                menuDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 27:
                // Kind 27: the primary button of a Type1ActionDialog. All handling is in
                // onPrimaryClick, which gets the clicked view.
                Type1ActionDialog type1ActionDialog = (Type1ActionDialog) this.target;
                Intrinsics.checkNotNullParameter(type1ActionDialog, "this$0");
                type1ActionDialog.onPrimaryClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                // Any kind outside 0 to 27 ends up here, so the target must be a DialogType6.
                DialogType6 dialogType6 = (DialogType6) this.target;
                int dialogZero = DialogType6.ZERO;
                Intrinsics.checkNotNullParameter(dialogType6, "this$0");
                // The dialog is dismissed before the primary listener runs, so the listener sees
                // the dialog already closing.
                dialogType6.dismiss();
                View.OnClickListener onClickListener = dialogType6.primaryClickListener;
                // The primary listener is optional. When it is absent the click only closes the
                // dialog.
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }

    /**
     * The parameters come in the order target, then kind, which is the reverse of the field
     * declarations. Both are final and never change after construction.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
