/*
 * Binds an email code verification screen rooted at a CoordinatorLayout. It exposes the resend
 * text, a ConstraintLayout used as the sign-in control, a SquarePinField for the code, a loading
 * ProgressBar, the toolbar and an error-tips text. bind checks nine child ids in order and throws
 * a NullPointerException with the name of the first one missing. The app bar, description and
 * title views must be present but are not stored, and the root is also kept as parentLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.framework.common.ui.settings.email.view.SquarePinField;

import com.google.android.material.appbar.AppBarLayout;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class EmailVerifyBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView resendButton;

  /**
   * The btn_sign_in id resolves to a ConstraintLayout, not a button widget, so any click handling
   * has to go on this container.
   */
  @NonNull
  public final ConstraintLayout signInButton;

  @NonNull
  public final SquarePinField editEmailCode;

  @NonNull
  public final ProgressBar loginLoadingProgress;

  /**
   * bind sets this field to the same view as rootView.
   */
  @NonNull
  public final CoordinatorLayout parentLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCodeErrorTips;

  public EmailVerifyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView btnResend, @NonNull ConstraintLayout btnSignIn,
      @NonNull SquarePinField editEmailCode, @NonNull ProgressBar loginLoadingProgress,
      @NonNull CoordinatorLayout parentLayout, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvCodeErrorTips) {
    this.rootView = rootView;
    this.resendButton = btnResend;
    this.signInButton = btnSignIn;
    this.editEmailCode = editEmailCode;
    this.loginLoadingProgress = loginLoadingProgress;
    this.parentLayout = parentLayout;
    this.toolbar = toolbar;
    this.tvCodeErrorTips = tvCodeErrorTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_resend;
      AppCompatTextView btnResend = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btn_sign_in;
      ConstraintLayout btnSignIn = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.edit_email_code;
      SquarePinField editEmailCode = (SquarePinField) ViewBindings.findChildViewById(rootView, id);
      if (editEmailCode == null) {
        break missingId;
      }

      id = R.id.login_loading_progress;
      ProgressBar loginLoadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loginLoadingProgress == null) {
        break missingId;
      }

      // The root also serves as parentLayout. The cast happens partway through the sequence, so a
      // root of another type throws ClassCastException after the first four lookups have
      // succeeded.
      CoordinatorLayout parentLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Unlike the other ids, this one is read from another package's R class. The AppBarLayout
      // found is only checked and then discarded.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.tv_code_error_tips;
      AppCompatTextView tvCodeErrorTips =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCodeErrorTips == null) {
        break missingId;
      }

      // The description and title views are required lookups, but their locals are not passed to
      // the constructor.
      id = R.id.verify_code_des;
      TextView verifyCodeDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeDes == null) {
        break missingId;
      }

      id = R.id.verify_code_title;
      TextView verifyCodeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and parentLayout refer to
      // the same CoordinatorLayout.
      return new EmailVerifyBinding((CoordinatorLayout) rootView, btnResend, btnSignIn,
          editEmailCode, loginLoadingProgress, parentLayout, toolbar, tvCodeErrorTips);
    }
    // Reached only via a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
