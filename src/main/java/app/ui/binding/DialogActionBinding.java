/*
 * Binds an action dialog made of a title, a RecyclerView of choices and a cancel text under a
 * ConstraintLayout root. bind requires five children to be present, keeps three of them and throws
 * with the resource name of the first one it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final TextView titleText;

  public DialogActionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelButton,
      @NonNull RecyclerView typeList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.typeList = typeList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionBinding bind(@NonNull View rootView) {
    int id;
    // The ID is recorded only when a lookup fails, just before each break. On the success path id
    // is never read.
    missingId: {
      TextView dialogActionCancel =
          (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_action_cancel);
      if (dialogActionCancel == null) {
        id = R.id.dialog_action_cancel;
        break missingId;
      }

      // This group and the image below must exist for bind to succeed. Only their presence is
      // checked, and the constructor never receives them.
      ConstraintLayout dialogHintTimeGroup =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.dialog_hint_time_group);
      if (dialogHintTimeGroup == null) {
        id = R.id.dialog_hint_time_group;
        break missingId;
      }

      AppCompatImageView dialogType4Img =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.dialog_type4_img);
      if (dialogType4Img == null) {
        id = R.id.dialog_type4_img;
        break missingId;
      }

      RecyclerView dialogType4List =
          (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.dialog_type4_list);
      if (dialogType4List == null) {
        id = R.id.dialog_type4_list;
        break missingId;
      }

      TextView userActionTitle =
          (TextView) ViewBindings.findChildViewById(rootView, R.id.user_action_title);
      if (userActionTitle == null) {
        id = R.id.user_action_title;
        break missingId;
      }

      // The dialog_type4_list RecyclerView becomes typeList, and user_action_title becomes
      // titleText.
      return new DialogActionBinding((ConstraintLayout) rootView, dialogActionCancel, dialogType4List, userActionTitle);
    }
    // Only the break paths reach this point, and each one has set id first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
