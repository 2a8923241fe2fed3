/*
 * Binds an action dialog whose root FrameLayout is also exposed as dialogActionContainer. It also
 * exposes cancel and check text buttons, a cover image, a description and a title. bind checks
 * five child ids in turn and throws a NullPointerException naming the first missing one; the
 * container needs no lookup because it is the root. The constructor stores the id-named parameters
 * under the shorter fields cancelButton, checkButton, cover, description and title.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogActionBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView checkButton;

  /**
   * bind sets this field to the same object as rootView.
   */
  @NonNull
  public final FrameLayout dialogActionContainer;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  public DialogActionBinding2(@NonNull FrameLayout rootView,
      @NonNull TextView dialogActionCancel, @NonNull TextView dialogActionCheck,
      @NonNull FrameLayout dialogActionContainer, @NonNull AppCompatImageView userActionCover,
      @NonNull TextView userActionDesc, @NonNull TextView userActionTitle) {
    this.rootView = rootView;
    this.cancelButton = dialogActionCancel;
    this.checkButton = dialogActionCheck;
    this.dialogActionContainer = dialogActionContainer;
    this.cover = userActionCover;
    this.description = userActionDesc;
    this.title = userActionTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_action_cancel;
      TextView dialogActionCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogActionCancel == null) {
        break missingId;
      }

      id = R.id.dialog_action_check;
      TextView dialogActionCheck = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogActionCheck == null) {
        break missingId;
      }

      // The root is reused as the container and cast here, between lookups. If the root is not a
      // FrameLayout, the ClassCastException comes after the cancel and check lookups have passed
      // but before the cover is checked.
      FrameLayout dialogActionContainer = (FrameLayout) rootView;

      id = R.id.user_action_cover;
      AppCompatImageView userActionCover =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (userActionCover == null) {
        break missingId;
      }

      id = R.id.user_action_desc;
      TextView userActionDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userActionDesc == null) {
        break missingId;
      }

      id = R.id.user_action_title;
      TextView userActionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userActionTitle == null) {
        break missingId;
      }

      // rootView is cast a second time for the root parameter, so rootView and
      // dialogActionContainer end up as the same view.
      return new DialogActionBinding2((FrameLayout) rootView, dialogActionCancel,
          dialogActionCheck, dialogActionContainer, userActionCover, userActionDesc,
          userActionTitle);
    }
    // id still holds the id whose lookup returned null when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
