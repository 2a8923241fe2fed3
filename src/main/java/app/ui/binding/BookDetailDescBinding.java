/*
 * Gives typed access to a description text view and an arrow image inside a ConstraintLayout root.
 * bind checks four child ids in a fixed order and fails on the first absent one; only the
 * description and the arrow are kept alongside the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.framework.common.ui.bookdetail.FolderTextView;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class BookDetailDescBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final FolderTextView desc;

  @NonNull public final ImageView bookDetailDescArrow;

  public BookDetailDescBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull FolderTextView desc,
      @NonNull ImageView descArrow) {
    this.rootView = rootView;
    this.desc = desc;
    this.bookDetailDescArrow = descArrow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDetailDescBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.book_detail_desc;
      FolderTextView desc = (FolderTextView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.book_detail_desc_arrow;
      ImageView descArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (descArrow == null) {
        break missingId;
      }

      // The inner layout and the title below are checked for presence only and are not stored, yet
      // binding still fails if the layout lacks either of them.
      id = R.id.book_detail_desc_ctl;
      ConstraintLayout descCtl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (descCtl == null) {
        break missingId;
      }

      id = R.id.book_detail_desc_title;
      TextView descTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descTitle == null) {
        break missingId;
      }

      return new BookDetailDescBinding((ConstraintLayout) rootView, desc, descArrow);
    }
    // id still holds the last id tried, so the message names the first missing view; for example,
    // a missing arrow reports the resource name of book_detail_desc_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
