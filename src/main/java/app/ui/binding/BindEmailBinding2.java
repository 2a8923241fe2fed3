/*
 * Binds the views of the email-binding layout to typed final fields. bind looks up eight child ids
 * in order and throws, naming the first id it cannot find. It keeps seven of those views and the
 * root, cast to ConstraintLayout, and passes them to the constructor, which only assigns them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.ui.settings.email.view.AutoCompleteEditText;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BindEmailBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bindEmailDes;

  @NonNull
  public final ConstraintLayout btnSendCode;

  @NonNull
  public final ImageView clearText;

  /**
   * Typed as the app's AutoCompleteEditText. If the view under edit_email is some other class, the
   * assignment in bind fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final AutoCompleteEditText editEmail;

  @NonNull
  public final ConstraintLayout editEmailContainer;

  @NonNull
  public final ProgressBar emailLoadingProgress;

  @NonNull
  public final TextView sendStatus;

  public BindEmailBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView bindEmailDes,
      @NonNull ConstraintLayout btnSendCode, @NonNull ImageView clearText,
      @NonNull AutoCompleteEditText editEmail, @NonNull ConstraintLayout editEmailContainer,
      @NonNull ProgressBar emailLoadingProgress, @NonNull TextView sendStatus) {
    this.rootView = rootView;
    this.bindEmailDes = bindEmailDes;
    this.btnSendCode = btnSendCode;
    this.clearText = clearText;
    this.editEmail = editEmail;
    this.editEmailContainer = editEmailContainer;
    this.emailLoadingProgress = emailLoadingProgress;
    this.sendStatus = sendStatus;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BindEmailBinding2 bind(@NonNull View rootView) {
    // Tracks the lookup in progress. A null result breaks out with this value unchanged, so the
    // error names exactly that view.
    int id;
    missingId: {
      id = R.id.bind_email_des;
      TextView bindEmailDes = ViewBindings.findChildViewById(rootView, R.id.bind_email_des);
      if (bindEmailDes == null) {
        break missingId;
      }

      // bind_email_title must be present, but it is not stored. A layout without it fails here,
      // before btn_send_code is checked.
      id = R.id.bind_email_title;
      TextView bindEmailTitle = ViewBindings.findChildViewById(rootView, R.id.bind_email_title);
      if (bindEmailTitle == null) {
        break missingId;
      }

      id = R.id.btn_send_code;
      ConstraintLayout btnSendCode = ViewBindings.findChildViewById(rootView, R.id.btn_send_code);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.clear_text;
      ImageView clearText = ViewBindings.findChildViewById(rootView, R.id.clear_text);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.edit_email;
      AutoCompleteEditText editEmail = ViewBindings.findChildViewById(rootView, R.id.edit_email);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_email_container;
      ConstraintLayout editEmailContainer = ViewBindings.findChildViewById(rootView, R.id.edit_email_container);
      if (editEmailContainer == null) {
        break missingId;
      }

      id = R.id.email_loading_progress;
      ProgressBar emailLoadingProgress = ViewBindings.findChildViewById(rootView, R.id.email_loading_progress);
      if (emailLoadingProgress == null) {
        break missingId;
      }

      id = R.id.send_status;
      TextView sendStatus = ViewBindings.findChildViewById(rootView, R.id.send_status);
      if (sendStatus == null) {
        break missingId;
      }

      // The root and the seven kept views reach the constructor in the order of its parameters.
      return new BindEmailBinding2((ConstraintLayout) rootView, bindEmailDes,
          btnSendCode, clearText, editEmail, editEmailContainer, emailLoadingProgress, sendStatus);
    }
    // Example: if every view is present except send_status, the first seven checks pass and id is
    // R.id.send_status. The thrown message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
