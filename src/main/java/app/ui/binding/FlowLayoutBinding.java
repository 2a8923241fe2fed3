/*
 * Binds a root that is itself a FlowLayout, so nothing is searched: bind checks the root for null,
 * casts it and stores the same object in both fields.
 */
package app.ui.binding;

import android.view.View;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import elritix.io.component.widget.FlowLayout;

public final class FlowLayoutBinding implements ViewBinding {

  public final FlowLayout rootView;

  public final FlowLayout flowLayout;

  public FlowLayoutBinding(FlowLayout rootView, FlowLayout flowLayout) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FlowLayoutBinding bind(View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A root of any other class fails here with ClassCastException.
    FlowLayout flowLayout = (FlowLayout)rootView;

    return new FlowLayoutBinding((FlowLayout)rootView, flowLayout);
  }
}
