/*
 * Binds a layout that consists of a single TextView, with no child lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class SingleTextBinding2 implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public SingleTextBinding2(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextBinding2 bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A non-TextView root fails on the cast
    // below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    TextView root = (TextView) rootView;
    return new SingleTextBinding2(root);
  }
}
