/*
 * Checks that a ranking item layout has five children: category, cover, description, name and top
 * label. It then wraps only the ConstraintLayout root. The checks run in that order, and the first
 * absent child stops binding. None of the children are stored, so code that needs them must look
 * them up from getRoot().
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class RankingItemBookBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  public RankingItemBookBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingItemBookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ranking_item_book_category;
      TextView rankingItemBookCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rankingItemBookCategory == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_cover;
      ShapeableImageView rankingItemBookCover =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (rankingItemBookCover == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_desc;
      TextView rankingItemBookDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rankingItemBookDesc == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_name;
      TextView rankingItemBookName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rankingItemBookName == null) {
        break missingId;
      }

      // The top label must be an AppCompatTextView; a plain TextView under this id would fail the
      // cast with ClassCastException.
      id = R.id.ranking_item_book_top;
      AppCompatTextView rankingItemBookTop =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rankingItemBookTop == null) {
        break missingId;
      }

      // Every child lookup has passed by now, so only the root's type can still make binding fail.
      return new RankingItemBookBinding((ConstraintLayout) rootView);
    }
    // id names the first failed lookup; if both the cover and the name are missing, the cover is
    // reported because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
