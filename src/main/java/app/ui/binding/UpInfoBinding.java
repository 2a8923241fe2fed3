/*
 * Gives typed access to two AppCompatTextViews, found by tv_title and up_desc, inside a
 * LinearLayout root. bind looks them up in that order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class UpInfoBinding implements ViewBinding {

  @NonNull public final LinearLayout rootView;

  @NonNull public final AppCompatTextView title;

  @NonNull public final AppCompatTextView upDesc;

  public UpInfoBinding(
      @NonNull LinearLayout rootView,
      @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView upDesc) {
    this.rootView = rootView;
    this.title = title;
    this.upDesc = upDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpInfoBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // The title field is filled from R.id.tv_title, so the field name and the id differ.
      id = R.id.tv_title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.up_desc;
      AppCompatTextView upDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (upDesc == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type fails this cast after both children were
      // found.
      return new UpInfoBinding((LinearLayout) rootView, title, upDesc);
    }
    // For example, a root missing only up_desc reaches here with id equal to R.id.up_desc, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
