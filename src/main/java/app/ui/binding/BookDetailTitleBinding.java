/*
 * Binds a layout whose ConstraintLayout root holds a single required title text. bind either
 * returns a wrapper around both views or throws, naming the absent view's resource ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class BookDetailTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  public BookDetailTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDetailTitleBinding bind(@NonNull View rootView) {
    int id;
    // Here id is set only inside the failure branch, right before the break. It is still
    // definitely assigned on the one path that leaves the block early.
    missingId: {
      TextView itemBookDetailTitle =
          (TextView) ViewBindings.findChildViewById(rootView, R.id.item_book_detail_title);
      if (itemBookDetailTitle == null) {
        id = R.id.item_book_detail_title;
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new BookDetailTitleBinding((ConstraintLayout) rootView, itemBookDetailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
