/*
 * Wraps a layout whose root is itself the NestedScrollableRecyclerView, so bind does no child
 * lookup and the same view serves as both root and list.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import elritix.io.component.widget.NestedScrollableRecyclerView;

public final class ScrollableListBinding implements ViewBinding {
  @NonNull
  public final NestedScrollableRecyclerView root;

  @NonNull
  public final NestedScrollableRecyclerView list;

  public ScrollableListBinding(@NonNull NestedScrollableRecyclerView root,
      @NonNull NestedScrollableRecyclerView list) {
    this.root = root;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ScrollableListBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException whose message is "rootView". A root
    // of any other type then fails the cast below.
    Objects.requireNonNull(rootView, "rootView");
    NestedScrollableRecyclerView list = (NestedScrollableRecyclerView) rootView;
    return new ScrollableListBinding(list, list);
  }
}
