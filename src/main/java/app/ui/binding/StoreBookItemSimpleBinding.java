/*
 * Binds a simpler store book item rooted at a ConstraintLayout with a tag, a category, a cover
 * image and a book name. bind requires the same guideline id that StoreBookItemBinding2 checks,
 * then looks up the four views. It stops at the first missing id and throws a NullPointerException
 * naming it. There are no score or description lookups, and the constructor stores every view
 * under its parameter name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class StoreBookItemSimpleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bookTag;

  @NonNull
  public final TextView storeItemBookCategory;

  @NonNull
  public final ShapeableImageView storeItemBookCover;

  @NonNull
  public final TextView storeItemBookName;

  public StoreBookItemSimpleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bookTag,
      @NonNull TextView storeItemBookCategory, @NonNull ShapeableImageView storeItemBookCover,
      @NonNull TextView storeItemBookName) {
    this.rootView = rootView;
    this.bookTag = bookTag;
    this.storeItemBookCategory = storeItemBookCategory;
    this.storeItemBookCover = storeItemBookCover;
    this.storeItemBookName = storeItemBookName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBookItemSimpleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The guideline lookup only decides whether bind succeeds; the found Guideline is discarded.
      id = R.id._book_item_2_guideline;
      Guideline bookItem2Guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bookItem2Guideline == null) {
        break missingId;
      }

      id = R.id.book_tag;
      TextView bookTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookTag == null) {
        break missingId;
      }

      // This id is store_item_book_category, not the store_item_book_category_name id looked up by
      // StoreBookItemBinding2. A layout built for that binding would fail here unless it also has
      // this id.
      id = R.id.store_item_book_category;
      TextView storeItemBookCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeItemBookCategory == null) {
        break missingId;
      }

      id = R.id.store_item_book_cover;
      ShapeableImageView storeItemBookCover =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (storeItemBookCover == null) {
        break missingId;
      }

      id = R.id.store_item_book_name;
      TextView storeItemBookName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeItemBookName == null) {
        break missingId;
      }

      // The root cast comes after all five lookups succeed, so a wrong root type throws
      // ClassCastException here.
      return new StoreBookItemSimpleBinding((ConstraintLayout) rootView, bookTag,
          storeItemBookCategory, storeItemBookCover, storeItemBookName);
    }
    // Reached only through a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
