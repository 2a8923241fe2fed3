/*
 * Binds a store book-item layout. bind finds the tag text, cover image and name under the root and
 * stores all three, with the root cast to ConstraintLayout. The first id not found ends binding
 * with a NullPointerException whose message names that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoreItemBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bookTag;

  /**
   * Typed as ShapeableImageView, so the view under store_item_book_cover must be of that class or
   * bind fails with ClassCastException at the assignment.
   */
  @NonNull
  public final ShapeableImageView storeItemBookCover;

  @NonNull
  public final TextView storeItemBookName;

  public StoreItemBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookTag,
      @NonNull ShapeableImageView storeItemBookCover, @NonNull TextView storeItemBookName) {
    this.rootView = rootView;
    this.bookTag = bookTag;
    this.storeItemBookCover = storeItemBookCover;
    this.storeItemBookName = storeItemBookName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemBookBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.book_tag;
      TextView bookTag = ViewBindings.findChildViewById(rootView, R.id.book_tag);
      if (bookTag == null) {
        break missingId;
      }

      id = R.id.store_item_book_cover;
      ShapeableImageView storeItemBookCover = ViewBindings.findChildViewById(rootView, R.id.store_item_book_cover);
      if (storeItemBookCover == null) {
        break missingId;
      }

      id = R.id.store_item_book_name;
      TextView storeItemBookName = ViewBindings.findChildViewById(rootView, R.id.store_item_book_name);
      if (storeItemBookName == null) {
        break missingId;
      }

      // Every id looked up here maps to a field, so nothing is checked without being kept.
      return new StoreItemBookBinding((ConstraintLayout) rootView, bookTag,
          storeItemBookCover, storeItemBookName);
    }
    // Example: if book_tag is missing, the first lookup fails, id is R.id.book_tag, and the two
    // later views are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
