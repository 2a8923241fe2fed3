/*
 * Binds a store item title layout, exposing only its name TextView under a ConstraintLayout root.
 * bind requires store_item_title_name and throws naming it if it is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class StoreItemTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView name;

  public StoreItemTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name) {
    this.root = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static StoreItemTitleBinding bind(@NonNull View rootView) {
    int id;
    // One lookup only, so a break always means the name view was not found.
    missingId: {
      id = R.id.store_item_title_name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new StoreItemTitleBinding((ConstraintLayout) rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
