/*
 * Binds an email login screen with a CoordinatorLayout root. The screen holds a continue button
 * layout, a clear-text icon, a custom auto-complete email field and its container, a loading
 * ProgressBar, a toolbar and a tips text. bind checks nine child IDs in order and throws, naming
 * the first absent one. Otherwise it builds the binding with the root also serving as
 * contentLayout, so rootView and contentLayout refer to the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.framework.common.ui.settings.email.view.AutoCompleteEditText;

import com.google.android.material.appbar.AppBarLayout;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class EmailLoginBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout continueButton;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final AutoCompleteEditText editEmail;

  @NonNull
  public final ConstraintLayout emailContainer;

  @NonNull
  public final ProgressBar loginLoadingProgress;

  @NonNull
  public final AppCompatTextView tvEmailNotBindTips;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Positional order matters here. The seventh parameter is contentLayout and the ninth is the
   * tips text, which differs from the field order, and bind passes its arguments by position.
   */
  public EmailLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout continueButton, @NonNull ImageView clearTextIcon,
      @NonNull AutoCompleteEditText emailInput, @NonNull ConstraintLayout emailContainer,
      @NonNull ProgressBar loadingProgress, @NonNull CoordinatorLayout contentLayout,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView notBindTips) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.clearText = clearTextIcon;
    this.contentLayout = contentLayout;
    this.editEmail = emailInput;
    this.emailContainer = emailContainer;
    this.loginLoadingProgress = loadingProgress;
    this.tvEmailNotBindTips = notBindTips;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_continue;
      ConstraintLayout btnContinue =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.btn_continue);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.clear_text;
      ImageView clearText = (ImageView) ViewBindings.findChildViewById(rootView, R.id.clear_text);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.edit_email;
      AutoCompleteEditText editEmail =
          (AutoCompleteEditText) ViewBindings.findChildViewById(rootView, R.id.edit_email);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_email_container;
      ConstraintLayout editEmailContainer =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.edit_email_container);
      if (editEmailContainer == null) {
        break missingId;
      }

      id = R.id.login_loading_progress;
      ProgressBar loginLoadingProgress =
          (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.login_loading_progress);
      if (loginLoadingProgress == null) {
        break missingId;
      }

      // The title text and the topPanel app bar are required to exist, but neither is passed to
      // the constructor.
      id = R.id.login_title;
      TextView loginTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.login_title);
      if (loginTitle == null) {
        break missingId;
      }

      // This is the root itself, not a lookup, so it cannot be missing. It is cast here, in the
      // middle of the checks, so a root of the wrong type throws ClassCastException before
      // toolbar, topPanel or the tips text are examined.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // This ID comes from a different R class than the other lookups. A failure here reports the
      // name from that class's resource.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel =
          (AppBarLayout) ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.topPanel);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.tv_email_not_bind_tips;
      AppCompatTextView tvEmailNotBindTips =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_email_not_bind_tips);
      if (tvEmailNotBindTips == null) {
        break missingId;
      }

      // The root is cast again here. Both rootView and contentLayout receive the same
      // CoordinatorLayout.
      return new EmailLoginBinding((CoordinatorLayout) rootView, btnContinue, clearText, editEmail, editEmailContainer, loginLoadingProgress, contentLayout, toolbar, tvEmailNotBindTips);
    }
    // id holds the ID of the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
