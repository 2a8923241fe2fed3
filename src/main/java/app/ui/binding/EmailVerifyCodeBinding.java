/*
 * Binds an email code verification screen: a ConstraintLayout root with a continue control, a
 * resend text, a progress bar, a SquarePinField for the code and a description text. bind requires
 * six child ids, including a title text that the binding does not keep, and throws naming the
 * first one missing. Callers then reach the views through the fields and the root through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.ui.settings.email.view.SquarePinField;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmailVerifyCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names differ from their ids: continueButton is btn_continue, resendButton is btn_resend,
   * loadingProgress is continue_loading_progress and codeField is edit_email_code.
   */
  @NonNull
  public final ConstraintLayout continueButton;

  @NonNull
  public final AppCompatTextView resendButton;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final SquarePinField codeField;

  /**
   * description holds verify_code_des; verify_code_title is checked in bind but has no field.
   */
  @NonNull
  public final TextView description;

  public EmailVerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout continueButton, @NonNull AppCompatTextView resendButton,
      @NonNull ProgressBar loadingProgress, @NonNull SquarePinField codeField,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.resendButton = resendButton;
    this.loadingProgress = loadingProgress;
    this.codeField = codeField;
    this.description = description;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailVerifyCodeBinding bind(@NonNull View view) {
    int id;
    // Each id is set before its lookup, so the thrown message names the view that failed rather
    // than the last one that succeeded.
    missingId: {
      id = R.id.btn_continue;
      ConstraintLayout btnContinue = ViewBindings.findChildViewById(view, R.id.btn_continue);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      AppCompatTextView btnResend = ViewBindings.findChildViewById(view, R.id.btn_resend);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.continue_loading_progress;
      ProgressBar continueLoadingProgress = ViewBindings.findChildViewById(view, R.id.continue_loading_progress);
      if (continueLoadingProgress == null) {
        break missingId;
      }

      id = R.id.edit_email_code;
      SquarePinField editEmailCode = ViewBindings.findChildViewById(view, R.id.edit_email_code);
      if (editEmailCode == null) {
        break missingId;
      }

      id = R.id.verify_code_des;
      TextView verifyCodeDes = ViewBindings.findChildViewById(view, R.id.verify_code_des);
      if (verifyCodeDes == null) {
        break missingId;
      }

      id = R.id.verify_code_title;
      TextView verifyCodeTitle = ViewBindings.findChildViewById(view, R.id.verify_code_title);
      if (verifyCodeTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor order; the root cast fails with ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new EmailVerifyCodeBinding((ConstraintLayout) view, btnContinue, btnResend,
          continueLoadingProgress, editEmailCode, verifyCodeDes);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
