/*
 * Checks that a ranking list item layout contains a cover image and a title, then wraps only its
 * ConstraintLayout root. Neither child is stored, so code that needs them must look them up again
 * from getRoot().
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class ItemRankingBookBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  public ItemRankingBookBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingBookBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.item_ranking_book_cover;
      ShapeableImageView itemRankingBookCover =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemRankingBookCover == null) {
        break missingId;
      }

      id = R.id.item_ranking_book_title;
      TextView itemRankingBookTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemRankingBookTitle == null) {
        break missingId;
      }

      return new ItemRankingBookBinding((ConstraintLayout) rootView);
    }
    // id names whichever of the two lookups failed first; the cover is checked first, so if both
    // are absent the cover is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
