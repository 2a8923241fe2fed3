/*
 * Wraps a layout whose only bound view is a LinearLayout root with no required children.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LinearRootBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearRootBinding bind(@NonNull View rootView) {
    // This check means a null root fails with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-LinearLayout root throws ClassCastException.
    return new LinearRootBinding((LinearLayout) rootView);
  }
}
