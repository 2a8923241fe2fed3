/*
 * Wraps a layout whose root is itself a CardView and which holds one ShapeableImageView cover
 * found by id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class CoverCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ShapeableImageView cover;

  public CoverCardBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ShapeableImageView cover) {
    this.rootView = rootView;
    this.card = card;
    this.cover = cover;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used both as rootView and as card, so the two fields point to the same
      // CardView. A root of any other type throws ClassCastException here, before the cover lookup
      // runs.
      CardView card = (CardView) rootView;
      id = R.id.cover;
      // The cover must sit below the card in the view tree; if it is not found, the code after the
      // block reports R.id.cover by name.
      ShapeableImageView cover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      return new CoverCardBinding((CardView) rootView, card, cover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
