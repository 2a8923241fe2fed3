/*
 * Binds a user-action dialog layout. bind looks up five child ids in order, stores all five with
 * the root cast to ConstraintLayout, and throws naming the first id that is missing. The
 * constructor maps parameters named after the ids onto shorter field names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserActionDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names differ from the ids: cancelIcon holds the view under dialog_action_cancel,
   * checkText under dialog_action_check, coverImage under user_action_cover, descText under
   * user_action_desc, and titleText under user_action_title.
   */
  @NonNull
  public final AppCompatImageView cancelIcon;

  @NonNull
  public final TextView checkText;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  /**
   * Three parameters are TextViews and two are AppCompatImageViews, so a swapped argument
   * compiles. Order must match the call in bind.
   */
  public UserActionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogActionCancel,
      @NonNull TextView dialogActionCheck, @NonNull AppCompatImageView userActionCover,
      @NonNull TextView userActionDesc, @NonNull TextView userActionTitle) {
    this.rootView = rootView;
    this.cancelIcon = dialogActionCancel;
    this.checkText = dialogActionCheck;
    this.coverImage = userActionCover;
    this.descText = userActionDesc;
    this.titleText = userActionTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_action_cancel;
      AppCompatImageView dialogActionCancel = ViewBindings.findChildViewById(rootView, R.id.dialog_action_cancel);
      if (dialogActionCancel == null) {
        break missingId;
      }

      id = R.id.dialog_action_check;
      TextView dialogActionCheck = ViewBindings.findChildViewById(rootView, R.id.dialog_action_check);
      if (dialogActionCheck == null) {
        break missingId;
      }

      // Here the view under user_action_cover must be an AppCompatImageView, or the assignment
      // fails with ClassCastException.
      id = R.id.user_action_cover;
      AppCompatImageView userActionCover = ViewBindings.findChildViewById(rootView, R.id.user_action_cover);
      if (userActionCover == null) {
        break missingId;
      }

      id = R.id.user_action_desc;
      TextView userActionDesc = ViewBindings.findChildViewById(rootView, R.id.user_action_desc);
      if (userActionDesc == null) {
        break missingId;
      }

      id = R.id.user_action_title;
      TextView userActionTitle = ViewBindings.findChildViewById(rootView, R.id.user_action_title);
      if (userActionTitle == null) {
        break missingId;
      }

      // All five looked-up views are kept, passed in the same order as the lookups.
      return new UserActionDialogBinding((ConstraintLayout) rootView,
          dialogActionCancel, dialogActionCheck, userActionCover, userActionDesc, userActionTitle);
    }
    // Example: if the cancel and check views are found but user_action_cover is not, id is
    // R.id.user_action_cover and the message names it. The description and title are then never
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
