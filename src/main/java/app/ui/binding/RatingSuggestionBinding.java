/*
 * Gives typed access to a small layout rooted at a LinearLayoutCompat with a close icon and two
 * text views. bind finds the child ids close, rating and suggesting in that order and throws a
 * NullPointerException naming the first one missing. Otherwise it passes all three, with the cast
 * root, to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RatingSuggestionBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView rating;

  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final TextView suggesting;

  public RatingSuggestionBinding(@NonNull LinearLayoutCompat root,
      @NonNull AppCompatImageView close, @NonNull TextView rating,
      @NonNull TextView suggesting) {
    this.root = root;
    this.close = close;
    this.rating = rating;
    this.suggesting = suggesting;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static RatingSuggestionBinding bind(@NonNull View rootView) {
    int id;
    // Each id looked up in this block is stored in a field, so the set of required views equals
    // the set of fields.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, R.id.close);
      if (close == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, R.id.rating);
      if (rating == null) {
        break missingId;
      }

      id = R.id.suggesting;
      TextView suggesting = ViewBindings.findChildViewById(rootView, R.id.suggesting);
      if (suggesting == null) {
        break missingId;
      }

      return new RatingSuggestionBinding((LinearLayoutCompat) rootView, close, rating, suggesting);
    }
    // id still holds the last value assigned before the break, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
