/*
 * Wraps a layout whose root is a single AppCompatTextView; bind casts the given view and stores it
 * as both rootView and text, so the two fields hold the same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class DoubleTextBinding implements ViewBinding {

  @NonNull public final AppCompatTextView rootView;

  @NonNull public final AppCompatTextView text;

  public DoubleTextBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleTextBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is rootView; a root that is
    // not an AppCompatTextView fails the cast below.
    Objects.requireNonNull(rootView, "rootView");

    AppCompatTextView text = (AppCompatTextView) rootView;

    return new DoubleTextBinding(text, text);
  }
}
