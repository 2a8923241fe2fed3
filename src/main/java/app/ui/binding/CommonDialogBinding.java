/*
 * Binds a two-button dialog layout rooted at a ConstraintLayout, exposing the content, left
 * button, right button and title text views. bind finds them by id in the order content, left,
 * right, title. A missing one ends the search and throws a NullPointerException naming that id;
 * otherwise the views go to the constructor, which stores them under shorter field names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class CommonDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final TextView title;

  /**
   * dialogContent, dialogLeftBtn, dialogRightBtn and dialogTitle are stored as content,
   * leftButton, rightButton and title.
   */
  public CommonDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogContent, @NonNull TextView dialogLeftBtn,
      @NonNull TextView dialogRightBtn, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.content = dialogContent;
    this.leftButton = dialogLeftBtn;
    this.rightButton = dialogRightBtn;
    this.title = dialogTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_content;
      TextView dialogContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_left_btn;
      TextView dialogLeftBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogLeftBtn == null) {
        break missingId;
      }

      id = R.id.dialog_right_btn;
      TextView dialogRightBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogRightBtn == null) {
        break missingId;
      }

      // This lookup is checked last, so a layout lacking both the content and the title reports
      // dialog_content.
      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a wrong root type surfaces here
      // as ClassCastException.
      return new CommonDialogBinding((ConstraintLayout) rootView, dialogContent, dialogLeftBtn,
          dialogRightBtn, dialogTitle);
    }
    // id is read here only after a break, when it holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
