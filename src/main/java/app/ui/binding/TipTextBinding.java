/*
 * Binds a layout made of a single TextView root with no children to look up; bind stores that one
 * view as both rootView and textView, and getRoot returns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class TipTextBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textView;

  public TipTextBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TipTextBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView; a root that is not a
    // TextView throws ClassCastException at the cast below.
    Objects.requireNonNull(rootView, "rootView");

    // The root itself is the only text view of this layout.
    TextView textView = (TextView) rootView;
    return new TipTextBinding(textView, textView);
  }
}
