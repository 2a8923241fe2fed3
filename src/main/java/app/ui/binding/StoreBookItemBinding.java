/*
 * Binds a store book row under a ConstraintLayout root. The row has a cover image, name,
 * description, score text and a custom flow layout. bind requires six children, including a
 * Guideline, and passes five of them with the root to the constructor. It throws a
 * NullPointerException naming the first ID it cannot find.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.framework.common.widgets.LineLimitFlowLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class StoreBookItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final AppCompatTextView descView;

  @NonNull
  public final LineLimitFlowLayout flowLayout;

  @NonNull
  public final AppCompatTextView nameView;

  @NonNull
  public final AppCompatTextView scoreView;

  /**
   * The score view comes first and the name last, which is not the field order. bind passes
   * book_score, ranking_item_book_fl, the cover, the description and the name in this sequence.
   */
  public StoreBookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView scoreView, @NonNull LineLimitFlowLayout flowLayout,
      @NonNull ShapeableImageView coverImage, @NonNull AppCompatTextView descView,
      @NonNull AppCompatTextView nameView) {
    this.rootView = rootView;
    this.scoreView = scoreView;
    this.flowLayout = flowLayout;
    this.coverImage = coverImage;
    this.descView = descView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBookItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The Guideline is required to exist but is not kept, so a layout without it fails before
      // any other view is checked.
      id = R.id._book_item_4_guideline;
      Guideline bookItem4Guideline =
          (Guideline) ViewBindings.findChildViewById(rootView, R.id._book_item_4_guideline);
      if (bookItem4Guideline == null) {
        break missingId;
      }

      id = R.id.book_score;
      AppCompatTextView bookScore =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.book_score);
      if (bookScore == null) {
        break missingId;
      }

      // The view under ranking_item_book_fl must be a LineLimitFlowLayout and is stored as
      // flowLayout.
      id = R.id.ranking_item_book_fl;
      LineLimitFlowLayout rankingItemBookFl =
          (LineLimitFlowLayout) ViewBindings.findChildViewById(rootView, R.id.ranking_item_book_fl);
      if (rankingItemBookFl == null) {
        break missingId;
      }

      id = R.id.store_item_book_cover;
      ShapeableImageView storeItemBookCover =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.store_item_book_cover);
      if (storeItemBookCover == null) {
        break missingId;
      }

      id = R.id.store_item_book_desc;
      AppCompatTextView storeItemBookDesc =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.store_item_book_desc);
      if (storeItemBookDesc == null) {
        break missingId;
      }

      id = R.id.store_item_book_name;
      AppCompatTextView storeItemBookName =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.store_item_book_name);
      if (storeItemBookName == null) {
        break missingId;
      }

      // The root cast comes after all six lookups, so missing children are reported before a wrong
      // root type.
      return new StoreBookItemBinding((ConstraintLayout) rootView, bookScore, rankingItemBookFl,
          storeItemBookCover, storeItemBookDesc, storeItemBookName);
    }
    // getResourceName turns the stored id into its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
