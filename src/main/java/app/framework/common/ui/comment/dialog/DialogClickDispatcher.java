/*
 * Routes one View click to one of thirty screen-specific actions, picked by the integer kind that
 * is fixed at construction and applied to the screen, dialog or list item held as the target. Each
 * branch casts the target to the type it expects and null-checks it. It then dismisses a dialog,
 * closes or backs out of the host activity, reloads data behind a loading state, or hands the
 * click to a listener. Most branches then report the click to the analytics auto-track helper.
 * Kind and target must match, and a mismatch only fails as a ClassCastException when the view is
 * clicked.
 */
package app.framework.common.ui.comment.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import app.framework.common.ui.discover.DiscoverFragment;
import app.framework.common.ui.exclusive.ExclusiveFragment;
import app.framework.common.ui.exclusive.ExclusiveViewModel;
import app.framework.common.ui.feedback.submit.SubmitFeedBackFragment;
import app.framework.common.ui.feedback.user.UserFeedBackFragment;
import app.framework.common.ui.genre.GenreFragment;
import app.framework.common.ui.history.HistoryDeleteDialog;
import app.framework.common.ui.home.channel.ChannelRecommendFragment;
import app.framework.common.ui.home.discount.DiscountFragment;
import app.framework.common.ui.home.epoxy_models.BookGridSmallItem;
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;
import app.framework.common.ui.home.recommend.SubRecommendFragment;
import app.framework.common.ui.home.tag.TagBookListFragment;
import app.framework.common.ui.language.dialog.LanguageSelectDialog;
import app.framework.common.ui.library.dialog.LibraryBookInfoDialog;
import app.framework.common.ui.login.LoginFragment;
import app.framework.common.ui.main.VipDailyRewardSuccessfulDialog;
import app.framework.common.ui.payment.epoxy_models.PaymentBanner;
import app.framework.common.ui.reader.ReaderFragment;
import app.framework.common.ui.reader.ReaderSettingView;
import app.framework.common.ui.reader.SubscribeDialog;
import app.framework.common.ui.reading_preference.ReadingPreferenceFragment;
import app.framework.common.ui.rewards.RewardsFragment;
import app.framework.common.ui.rewards.dialog.CheckInSuccessDialog;
import app.framework.common.ui.search.SearchActivity;
import app.framework.common.ui.search.result.SearchResultFragment;
import app.framework.common.ui.settings.account.AccountSettingFragment;
import app.framework.common.ui.settings.account.UnbindConfirmDialogFragment;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;
import app.framework.common.ui.web.ExternalWebFragment;
import app.framework.common.widgets.DefaultStateHelper;

import app.model.ExtendBookShelf;

import com.facebook.appevents.AppEventsLogger;
import com.noveldawn.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import dialog.LoadingDialog;

import group.deny.app.analytics.BookEventTracker;
import group.deny.platform_api.PlatformAnalytics;
import group.deny.snsauth.AuthType;

import kotlin.Unit;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.AccountLinkBinding;
import app.ui.binding.LibraryDeleteDialogBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * One click listener shared by several screens; {@code $kind} selects the action.
 * The static reads of each target class only force its initialization.
 */
public final class DialogClickDispatcher implements View.OnClickListener {
  /**
   * Picks the branch in onClick: values 0 to 28 have their own cases, and any other value falls to
   * the web-page close action. It never changes for the life of the listener.
   */
  public final int $kind;
  /**
   * The object the chosen branch acts on. Each branch casts it without checking first, so its
   * runtime type must match the kind.
   */
  public final Object target;

  /**
   * Reads kind once and switches on it. Each case ends in break, so one action runs per click;
   * case 18 leaves through a nested break or a throw instead.
   */
  @Override
  public final void onClick(View view) {
    int kind = this.$kind;
    switch(kind) {
      case 0:
        CommentReportDialog dialog = (CommentReportDialog)this.target;
        CommentReportDialog.Companion companion = CommentReportDialog.Companion;
        // Nearly every branch repeats this check, so a null target throws NullPointerException
        // before any action or tracking runs.
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
        // Tracking comes after the action, so a click whose action throws is never recorded.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      case 1:
        DiscoverFragment discoverFragment = (DiscoverFragment)this.target;
        int discoverInit = DiscoverFragment.CLASS_INIT;
        Intrinsics.checkNotNullParameter(discoverFragment, "this$0");
        (new LanguageSelectDialog()).show(discoverFragment.getChildFragmentManager(), "LanguageSelectDialog");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      case 2:
        ExclusiveFragment exclusiveFragment = (ExclusiveFragment)this.target;
        ExclusiveFragment.Companion exclusiveCompanion = ExclusiveFragment.Companion;
        Intrinsics.checkNotNullParameter(exclusiveFragment, "this$0");
        // A null state helper means the field was never assigned, so an uninitialized-property
        // exception is thrown rather than a NullPointerException. The same guard protects
        // loadMoreListener and the later lateinit-style fields.
        DefaultStateHelper exclusiveStateHelper = exclusiveFragment.mStateHelper;
        if (exclusiveStateHelper == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
          throw null;
        }

        exclusiveStateHelper.showLoading();
        LoadMoreRecyclerViewScrollListener loadMoreListener = exclusiveFragment.loadMoreListener;
        if (loadMoreListener == null) {
          Intrinsics.throwUninitializedPropertyAccessException("loadMoreListener");
          throw null;
        }

        // Marks the list as having more data before the reload, so paging can continue even if an
        // earlier load reported the end.
        loadMoreListener.setHasMoreData(true);
        ExclusiveViewModel exclusiveViewModel = exclusiveFragment.getViewModel();
        // reset is called before requestHomeData(true), so the request runs on whatever state
        // reset leaves behind.
        exclusiveViewModel.reset();
        exclusiveViewModel.requestHomeData(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      case 3:
        SubmitFeedBackFragment submitFragment = (SubmitFeedBackFragment)this.target;
        SubmitFeedBackFragment.Companion submitCompanion = SubmitFeedBackFragment.Companion;
        Intrinsics.checkNotNullParameter(submitFragment, "this$0");
        // finishAfterTransition closes the host activity and plays a return transition where the
        // platform supports one; otherwise it just finishes. Cases 4 and 8 do the same for their
        // screens.
        ActivityCompat.finishAfterTransition(submitFragment.requireActivity());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      case 4:
        UserFeedBackFragment userFeedBackFragment = (UserFeedBackFragment)this.target;
        UserFeedBackFragment.Companion userFeedBackCompanion = UserFeedBackFragment.companion;
        Intrinsics.checkNotNullParameter(userFeedBackFragment, "this$0");
        ActivityCompat.finishAfterTransition(userFeedBackFragment.requireActivity());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      case 5:
        GenreFragment genreFragment = (GenreFragment)this.target;
        int genreInit = GenreFragment.CLASS_INIT;
        Intrinsics.checkNotNullParameter(genreFragment, "this$0");
        DefaultStateHelper genreStateHelper = genreFragment.mStateHelper;
        if (genreStateHelper == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
          throw null;
        }

        // The loading state is shown before the refresh is requested, so the screen is already
        // loading when the request starts.
        genreStateHelper.showLoading();
        genreFragment.getViewModel().refresh();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      case 6:
        HistoryDeleteDialog historyDialog = (HistoryDeleteDialog)this.target;
        int historyInit = HistoryDeleteDialog.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(historyDialog, "this$0");
        ViewBinding historyBinding = historyDialog.binding;
        Intrinsics.checkNotNull(historyBinding);
        CompoundButton checkBox = ((LibraryDeleteDialogBinding)historyBinding).checkBox;
        ViewBinding currentBinding = historyDialog.binding;
        Intrinsics.checkNotNull(currentBinding);
        // Flips the check box: XOR with true negates isChecked, so true becomes false. The binding
        // is read and null-checked twice, and a click after the binding is cleared throws.
        checkBox.setChecked(true ^ ((LibraryDeleteDialogBinding)currentBinding).checkBox.isChecked());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      case 7:
        ChannelRecommendFragment channelFragment = (ChannelRecommendFragment)this.target;
        ChannelRecommendFragment.Companion channelCompanion = ChannelRecommendFragment.companion;
        Intrinsics.checkNotNullParameter(channelFragment, "this$0");
        DefaultStateHelper channelStateHelper = channelFragment.mStateHelper;
        if (channelStateHelper == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
          throw null;
        }

        channelStateHelper.showLoading();
        // Here the listener comes from a getter, so unlike case 2 no uninitialized-property check
        // runs on it.
        channelFragment.getLoadMoreListener().setHasMoreData(true);
        channelFragment.getViewModel().refresh();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      case 8:
        DiscountFragment discountFragment = (DiscountFragment)this.target;
        DiscountFragment.Companion discountCompanion = DiscountFragment.Companion;
        Intrinsics.checkNotNullParameter(discountFragment, "this$0");
        ActivityCompat.finishAfterTransition(discountFragment.requireActivity());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      case 9:
        BookGridSmallItem bookItem = (BookGridSmallItem)this.target;
        int bookItemInit = BookGridSmallItem.CLASS_INIT;
        Intrinsics.checkNotNullParameter(bookItem, "this$0");
        Function4 bookListener = bookItem.getListener();
        if (bookListener != null) {
          // Passes the book, the recommend value, an empty string and the sensor data to the
          // four-argument listener. With no listener set, the click is only tracked.
          bookListener.invoke(bookItem.getBook(), bookItem.getRecommend(), "", bookItem.getSensorData());
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      case 10:
        SubRecommendFragment subRecommendFragment = (SubRecommendFragment)this.target;
        SubRecommendFragment.Companion subRecommendCompanion = SubRecommendFragment.companion;
        Intrinsics.checkNotNullParameter(subRecommendFragment, "this$0");
        DefaultStateHelper subRecommendStateHelper = subRecommendFragment.mStateHelper;
        if (subRecommendStateHelper == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
          throw null;
        }

        subRecommendStateHelper.showLoading();
        subRecommendFragment.getViewModel().refresh();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      case 11:
        TagBookListFragment tagFragment = (TagBookListFragment)this.target;
        TagBookListFragment.Companion tagCompanion = TagBookListFragment.companion;
        Intrinsics.checkNotNullParameter(tagFragment, "this$0");
        // A plain finish with no transition, unlike the feedback and discount cases.
        tagFragment.requireActivity().finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      case 12:
        LibraryBookInfoDialog bookInfoDialog = (LibraryBookInfoDialog)this.target;
        int bookInfoInit = LibraryBookInfoDialog.CLASS_INIT;
        Intrinsics.checkNotNullParameter(bookInfoDialog, "this$0");
        ExtendBookShelf bookInfo = bookInfoDialog.bookInfo;
        // onRemove runs only when bookInfo is set, but the dialog is dismissed in both cases.
        if (bookInfo != null) {
          bookInfoDialog.onRemove.invoke(bookInfo);
        }

        bookInfoDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      case 13:
        LoginFragment loginFragment = (LoginFragment)this.target;
        int loginInit = LoginFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(loginFragment, "this$0");
        LoadingDialog loginLoadingDialog = loginFragment.mLoadingDialog;
        if (loginLoadingDialog == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
          throw null;
        }

        // The message is set before show, so the dialog opens with the signing-in text.
        // mLoadingDialog is read and checked again for the show call.
        String signingText = loginFragment.getString(R.string.sign_in_signing);
        Intrinsics.checkNotNullExpressionValue(signingText, "getString(R.string.sign_in_signing)");
        loginLoadingDialog.message = signingText;
        LoadingDialog loginDialogToShow = loginFragment.mLoadingDialog;
        if (loginDialogToShow == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
          throw null;
        }

        loginDialogToShow.show();
        // Login with AUTH_TYPE_LINE starts only after the loading dialog is visible.
        loginFragment.getAuthManager().login(AuthType.AUTH_TYPE_LINE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      case 14:
        VipDailyRewardSuccessfulDialog vipDialog = (VipDailyRewardSuccessfulDialog)this.target;
        VipDailyRewardSuccessfulDialog.Companion vipCompanion = VipDailyRewardSuccessfulDialog.Companion;
        Intrinsics.checkNotNullParameter(vipDialog, "this$0");
        vipDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      case 15:
        PaymentBanner banner = (PaymentBanner)this.target;
        int bannerInit = PaymentBanner.CLASS_INIT;
        Intrinsics.checkNotNullParameter(banner, "this$0");
        Function0<Unit> bannerListener = banner.getListener();
        if (bannerListener != null) {
          bannerListener.invoke();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      case 16:
        ReaderFragment readerFragment = (ReaderFragment)this.target;
        ReaderFragment.Companion readerCompanion = ReaderFragment.Companion;
        Intrinsics.checkNotNullParameter(readerFragment, "this$0");
        // getActivity returns null when the fragment is detached, so back is pressed only when an
        // activity is attached.
        ComponentActivity readerActivity = readerFragment.getActivity();
        if (readerActivity != null) {
          readerActivity.onBackPressed();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      case 17:
        ReaderSettingView settingView = (ReaderSettingView)this.target;
        int settingInit = ReaderSettingView.CLASS_INIT;
        Intrinsics.checkNotNullParameter(settingView, "this$0");
        // Toggles the flag. When it turns on, the icon switches to the selected drawable and the
        // brightness seek bar is disabled; turning it off reverses both. The bar is enabled
        // exactly when the flag is off.
        settingView.enabled = true ^ settingView.enabled;
        settingView.brightnessSystemText.setCompoundDrawablesWithIntrinsicBounds(settingView.enabled ? R.drawable.ic_reader_brightness_selected : R.drawable.ic_reader_brightness_normal, 0, 0, 0);
        settingView.brightnessSeekBar.setEnabled(!settingView.enabled);
        ReaderSettingView.SettingChangeListener settingListener = settingView.settingChangeListener;
        if (settingListener != null) {
          // The listener gets the new flag and the seek bar's current progress, even when the bar
          // has just been disabled.
          settingListener.onSettingToggled(settingView.enabled, settingView.brightnessSeekBar.getProgress());
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      case 18:
        SubscribeDialog subscribeDialog = (SubscribeDialog)this.target;
        int subscribeInit = SubscribeDialog.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(subscribeDialog, "this$0");
        SubscribeDialog.SubscribeListener subscribeListener = subscribeDialog.listener;
        if (subscribeListener != null) {
          // The download callback runs first. Both tracker fields are then required, and if either
          // is unset an uninitialized-property exception is thrown after the callback has run,
          // with no click tracking.
          subscribeListener.onDownload();
        }

        AppEventsLogger fbLogger = BookEventTracker.mFbLogger;
        if (fbLogger != null) {
          // Logs the bulk-unlock event with no parameters, then records the same action through
          // the platform analytics.
          fbLogger.logEvent("unlock_bulk_click", null);
          PlatformAnalytics analytics = BookEventTracker.mAnalytics;
          if (analytics != null) {
            analytics.trackUnlockBulk();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            break;
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAnalytics");
            throw null;
          }
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("mFbLogger");
          throw null;
        }
      case 19:
        ReadingPreferenceFragment preferenceFragment = (ReadingPreferenceFragment)this.target;
        ReadingPreferenceFragment.Companion companion1 = ReadingPreferenceFragment.companion;
        Intrinsics.checkNotNullParameter(preferenceFragment, "this$0");
        preferenceFragment.requireActivity().finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      case 20:
        RewardsFragment rewardsFragment = (RewardsFragment)this.target;
        int rewardsInit = RewardsFragment.CLASS_INIT;
        Intrinsics.checkNotNullParameter(rewardsFragment, "this$0");
        DefaultStateHelper rewardsStateHelper = rewardsFragment.mStateHelper;
        if (rewardsStateHelper == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
          throw null;
        }

        rewardsStateHelper.showLoading();
        rewardsFragment.getViewModel().refresh();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      case 21:
        CheckInSuccessDialog checkInDialog = (CheckInSuccessDialog)this.target;
        int checkInInit = CheckInSuccessDialog.CLASS_INIT;
        Intrinsics.checkNotNullParameter(checkInDialog, "this$0");
        checkInDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      case 22:
        SearchActivity searchActivity = (SearchActivity)this.target;
        SearchActivity.Navigator searchCompanion = SearchActivity.Navigator;
        Intrinsics.checkNotNullParameter(searchActivity, "this$0");
        searchActivity.onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      case 23:
        SearchResultFragment searchResultFragment = (SearchResultFragment)this.target;
        SearchResultFragment.SearchResultCompanion searchResultCompanion = SearchResultFragment.SearchResultCompanion;
        Intrinsics.checkNotNullParameter(searchResultFragment, "this$0");
        FragmentActivity hostActivity = searchResultFragment.requireActivity();
        // The search input is reset only when the host activity is a SearchActivity; under any
        // other host the click is only tracked.
        if (hostActivity instanceof SearchActivity) {
          ((SearchActivity)hostActivity).resetSearchInput();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      case 24:
        AccountSettingFragment accountFragment = (AccountSettingFragment)this.target;
        int accountInit = AccountSettingFragment.CLASS_INIT;
        Intrinsics.checkNotNullParameter(accountFragment, "this$0");
        ViewBinding accountBinding = accountFragment.binding;
        Intrinsics.checkNotNull(accountBinding);
        // A checked switch opens the unbind dialog with "line". Otherwise this shows the linking
        // message and starts AUTH_TYPE_LINE login, in the same order as case 13.
        if (((AccountLinkBinding)accountBinding).lineSwitch.isChecked()) {
          accountFragment.showUnbindDialog("line");
        } else {
          LoadingDialog linkingDialog = accountFragment.loadingDialog;
          if (linkingDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
            throw null;
          }

          String linkingText = accountFragment.getString(R.string.account_linking);
          Intrinsics.checkNotNullExpressionValue(linkingText, "getString(R.string.account_linking)");
          linkingDialog.message = linkingText;
          LoadingDialog linkingDialogToShow = accountFragment.loadingDialog;
          if (linkingDialogToShow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
            throw null;
          }

          linkingDialogToShow.show();
          accountFragment.getAuthManager().login(AuthType.AUTH_TYPE_LINE);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      case 25:
        UnbindConfirmDialogFragment unbindDialog = (UnbindConfirmDialogFragment)this.target;
        int unbindInit = UnbindConfirmDialogFragment.CLASS_INIT;
        Intrinsics.checkNotNullParameter(unbindDialog, "this$0");
        // When hideCancel is true, the confirm callback is skipped and the dialog only closes; it
        // is dismissed in every case.
        if (!unbindDialog.getHideCancel()) {
          UnbindConfirmDialogFragment.Listener unbindListener = unbindDialog.getListener();
          if (unbindListener != null) {
            unbindListener.onConfirm();
          }
        }

        unbindDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      case 26:
        BindEmailOrForgotPwdFragment bindEmailFragment = (BindEmailOrForgotPwdFragment)this.target;
        BindEmailOrForgotPwdFragment.Companion bindEmailCompanion = BindEmailOrForgotPwdFragment.Companion;
        Intrinsics.checkNotNullParameter(bindEmailFragment, "this$0");
        bindEmailFragment.requireActivity().onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      case 27:
        ChangeEmailFragment fragment = (ChangeEmailFragment)this.target;
        int changeEmailInit = ChangeEmailFragment.CLASS_INIT;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Sends the code request for the stored email and code type, then starts the countdown
        // timer on the same click.
        fragment.getViewModel().sendBindEmailCode(fragment.email, fragment.codeType);
        fragment.getCountDownTimer().start();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      case 28:
        ResetPwdFragment resetPwdFragment = (ResetPwdFragment)this.target;
        // All handling is passed to onSetPwdClick together with the view. This branch makes no
        // tracking call of its own.
        ResetPwdFragment.onSetPwdClick(resetPwdFragment, view);
        break;
      default:
        // Catches every kind not listed above, so an unlisted kind whose target is not an
        // ExternalWebFragment throws ClassCastException.
        ExternalWebFragment webFragment = (ExternalWebFragment)this.target;
        ExternalWebFragment.Companion companion2 = ExternalWebFragment.Companion;
        Intrinsics.checkNotNullParameter(webFragment, "this$0");
        // The activity is finished only when the fragment is attached to one.
        Activity activity = webFragment.getActivity();
        if (activity != null) {
          activity.finish();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

  }


  /**
   * Takes target first and kind second and stores both without checking them, so a mismatched pair
   * only shows up when the view is clicked.
   */
  public DialogClickDispatcher (Object target, int kind) {
    this.$kind = kind;
    this.target = target;

  }
}
