/*
 * Binds a store book item rooted at a ConstraintLayout, exposing a score text, a tag, a category
 * name, a cover image, a description and a book name. bind makes seven id lookups in order,
 * starting with a Guideline. It throws a NullPointerException with the resource name of the first
 * id not found. The Guideline must exist but is dropped once found; the other six views and the
 * root go to the constructor, which stores them under the same names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class StoreBookItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bookScore;

  @NonNull
  public final TextView bookTag;

  @NonNull
  public final TextView storeItemBookCategoryName;

  @NonNull
  public final ShapeableImageView storeItemBookCover;

  @NonNull
  public final TextView storeItemBookDesc;

  @NonNull
  public final TextView storeItemBookName;

  public StoreBookItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bookScore, @NonNull TextView bookTag,
      @NonNull TextView storeItemBookCategoryName, @NonNull ShapeableImageView storeItemBookCover,
      @NonNull TextView storeItemBookDesc, @NonNull TextView storeItemBookName) {
    this.rootView = rootView;
    this.bookScore = bookScore;
    this.bookTag = bookTag;
    this.storeItemBookCategoryName = storeItemBookCategoryName;
    this.storeItemBookCover = storeItemBookCover;
    this.storeItemBookDesc = storeItemBookDesc;
    this.storeItemBookName = storeItemBookName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBookItemBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The guideline is checked first, so a layout without it fails with this id even if other
      // views are also missing. It is not passed to the constructor.
      id = R.id._book_item_2_guideline;
      Guideline bookItem2Guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bookItem2Guideline == null) {
        break missingId;
      }

      // bookScore is typed AppCompatTextView, while the other texts are plain TextView. A view of
      // the wrong class under any id throws ClassCastException, not the missing-view error.
      id = R.id.book_score;
      AppCompatTextView bookScore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bookScore == null) {
        break missingId;
      }

      id = R.id.book_tag;
      TextView bookTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookTag == null) {
        break missingId;
      }

      id = R.id.store_item_book_category_name;
      TextView storeItemBookCategoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeItemBookCategoryName == null) {
        break missingId;
      }

      // The cover must be a ShapeableImageView. A plain ImageView under this id passes the null
      // check only after the cast, which would already have thrown.
      id = R.id.store_item_book_cover;
      ShapeableImageView storeItemBookCover =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (storeItemBookCover == null) {
        break missingId;
      }

      id = R.id.store_item_book_desc;
      TextView storeItemBookDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeItemBookDesc == null) {
        break missingId;
      }

      id = R.id.store_item_book_name;
      TextView storeItemBookName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeItemBookName == null) {
        break missingId;
      }

      // The root is cast after all seven checks, so a root that is not a ConstraintLayout fails
      // only once every child exists.
      return new StoreBookItemBinding2((ConstraintLayout) rootView, bookScore, bookTag,
          storeItemBookCategoryName, storeItemBookCover, storeItemBookDesc, storeItemBookName);
    }
    // id holds the id of the failed lookup, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
