/*
 * Wraps a layout made of a single TextView; inflate builds it from item_filter_search with no
 * parent and passes it to bind, which only checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import java.util.Objects;

public final class ItemFilterSearchBinding implements ViewBinding {

  @NonNull public final TextView rootView;

  public ItemFilterSearchBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root from the XML, and the view stays
    // unattached for the caller to place.
    return bind(inflater.inflate(R.layout.item_filter_search, null, false));
  }

  @NonNull
  public static ItemFilterSearchBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    return new ItemFilterSearchBinding((TextView) rootView);
  }
}
