/*
 * Binds a dialog layout made of title, content, negative and positive text views under a
 * ConstraintLayout root. bind resolves the four ids in order and throws with the resource name of
 * the first one that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;

import androidx.viewbinding.ViewBindings;

public final class CommonDialogBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView title;

  /**
   * Arguments are stored as passed. Four parameters share the TextView type, so swapping them
   * compiles and only shows up at run time.
   */
  public CommonDialogBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull TextView negative, @NonNull TextView positive, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.negative = negative;
    this.positive = positive;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content and title take their ids from the R class imported at the top, a library's, while
      // negative and positive use the app's R. Each view in the layout must carry the id from the
      // matching class.
      id = R.id.content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.noveldawn.app.R.id.negative;
      TextView negative = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = com.noveldawn.app.R.id.positive;
      TextView positive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed. A root of another type throws
      // ClassCastException here.
      return new CommonDialogBinding2((ConstraintLayout) rootView, content, negative, positive,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
