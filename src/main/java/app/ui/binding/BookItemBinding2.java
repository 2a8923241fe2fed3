/*
 * Binds a book-item layout. bind requires six child ids under the root but passes only the add
 * text, cover image and name to the constructor, together with the root cast to ConstraintLayout.
 * The first missing id ends binding with a NullPointerException whose message carries that id's
 * resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bookAddText;

  @NonNull
  public final ImageView bookItemCover;

  @NonNull
  public final TextView bookItemName;

  public BookItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookAddText,
      @NonNull ImageView bookItemCover, @NonNull TextView bookItemName) {
    this.rootView = rootView;
    this.bookAddText = bookAddText;
    this.bookItemCover = bookItemCover;
    this.bookItemName = bookItemName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookItemBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.book_add_text;
      TextView bookAddText = ViewBindings.findChildViewById(rootView, R.id.book_add_text);
      if (bookAddText == null) {
        break missingId;
      }

      // The view under book_image_card goes into a local named bookItemImage of type CardView. Any
      // other view class under that id fails at this assignment with ClassCastException.
      id = R.id.book_image_card;
      CardView bookItemImage = ViewBindings.findChildViewById(rootView, R.id.book_image_card);
      if (bookItemImage == null) {
        break missingId;
      }

      id = R.id.book_item_category;
      TextView bookItemCategory = ViewBindings.findChildViewById(rootView, R.id.book_item_category);
      if (bookItemCategory == null) {
        break missingId;
      }

      id = R.id.book_item_cover;
      ImageView bookItemCover = ViewBindings.findChildViewById(rootView, R.id.book_item_cover);
      if (bookItemCover == null) {
        break missingId;
      }

      id = R.id.book_item_name;
      TextView bookItemName = ViewBindings.findChildViewById(rootView, R.id.book_item_name);
      if (bookItemName == null) {
        break missingId;
      }

      // This is the last check, so a layout lacking book_item_star passes the five earlier lookups
      // and still fails here.
      id = R.id.book_item_star;
      TextView bookItemStar = ViewBindings.findChildViewById(rootView, R.id.book_item_star);
      if (bookItemStar == null) {
        break missingId;
      }

      // The card, category and star views are verified but not stored, so code using this binding
      // reaches only the root and these three fields.
      return new BookItemBinding2((ConstraintLayout) rootView, bookAddText,
          bookItemCover, bookItemName);
    }
    // The id still holds the value of the failed lookup; for example, a missing category leaves it
    // at R.id.book_item_category.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
