/*
 * Binds the move-to-folder dialog under a ConstraintLayout root: an add row, cancel text, close
 * icon, a divider and a first view held as plain Views, and a RecyclerView. bind checks seven ids
 * in a fixed order, including the title, and passes six of the found views to the constructor. If
 * any id is missing it throws, naming that id's resource.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogMoveToFolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogMoveToFolderAdd;

  @NonNull
  public final AppCompatTextView dialogMoveToFolderCancel;

  @NonNull
  public final AppCompatImageView dialogMoveToFolderClose;

  @NonNull
  public final View dialogMoveToFolderDiver;

  @NonNull
  public final View dialogMoveToFolderFirstView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The dialogMoveToFolderRv parameter is stored in recyclerView. The divider and first view are
   * both plain View, and the add row shares the ConstraintLayout type with the root. Swapping
   * either pair still compiles, so callers must keep this order.
   */
  public DialogMoveToFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogMoveToFolderAdd,
      @NonNull AppCompatTextView dialogMoveToFolderCancel,
      @NonNull AppCompatImageView dialogMoveToFolderClose, @NonNull View dialogMoveToFolderDiver,
      @NonNull View dialogMoveToFolderFirstView, @NonNull RecyclerView dialogMoveToFolderRv) {
    this.rootView = rootView;
    this.dialogMoveToFolderAdd = dialogMoveToFolderAdd;
    this.dialogMoveToFolderCancel = dialogMoveToFolderCancel;
    this.dialogMoveToFolderClose = dialogMoveToFolderClose;
    this.dialogMoveToFolderDiver = dialogMoveToFolderDiver;
    this.dialogMoveToFolderFirstView = dialogMoveToFolderFirstView;
    this.recyclerView = dialogMoveToFolderRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoveToFolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup assigns id first, so the failure path can name exactly the view that was not
      // found.
      id = R.id.dialog_move_to_folder_add;
      ConstraintLayout dialogMoveToFolderAdd = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogMoveToFolderAdd == null) {
        break missingId;
      }

      id = R.id.dialog_move_to_folder_cancel;
      AppCompatTextView dialogMoveToFolderCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogMoveToFolderCancel == null) {
        break missingId;
      }

      id = R.id.dialog_move_to_folder_close;
      AppCompatImageView dialogMoveToFolderClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogMoveToFolderClose == null) {
        break missingId;
      }

      // The divider and first view are taken without a cast, so any view type with these ids
      // passes the check.
      id = R.id.dialog_move_to_folder_diver;
      View dialogMoveToFolderDiver = ViewBindings.findChildViewById(rootView, id);
      if (dialogMoveToFolderDiver == null) {
        break missingId;
      }

      id = R.id.dialog_move_to_folder_first_view;
      View dialogMoveToFolderFirstView = ViewBindings.findChildViewById(rootView, id);
      if (dialogMoveToFolderFirstView == null) {
        break missingId;
      }

      id = R.id.dialog_move_to_folder_rv;
      RecyclerView dialogMoveToFolderRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (dialogMoveToFolderRv == null) {
        break missingId;
      }

      // The title must exist for bind to succeed, even though it is not one of the values passed
      // to the constructor below.
      id = R.id.dialog_move_to_folder_title;
      AppCompatTextView dialogMoveToFolderTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogMoveToFolderTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes last, after all seven lookups. A root of another
      // type fails with ClassCastException here.
      return new DialogMoveToFolderBinding((ConstraintLayout) rootView, dialogMoveToFolderAdd,
          dialogMoveToFolderCancel, dialogMoveToFolderClose, dialogMoveToFolderDiver,
          dialogMoveToFolderFirstView, dialogMoveToFolderRv);
    }
    // For example, if dialog_move_to_folder_rv is absent, the first five lookups pass, id holds
    // R.id.dialog_move_to_folder_rv, and the message ends with id/dialog_move_to_folder_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
