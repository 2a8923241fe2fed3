/*
 * Binds a layout with a single required child, an AreaClickView, beneath a ConstraintLayout root.
 * bind either builds the binding from those two views or throws, naming that child's id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.widgets.AreaClickView;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserActionCoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under user_action_cover. The field name differs from that id.
   */
  @NonNull
  public final AreaClickView coverArea;

  public UserActionCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AreaClickView userActionCover) {
    this.rootView = rootView;
    this.coverArea = userActionCover;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActionCoverBinding bind(@NonNull View rootView) {
    // With only one lookup there is no id variable. The throw below names user_action_cover
    // directly.
    missingId: {
      AreaClickView userActionCover = ViewBindings.findChildViewById(rootView, R.id.user_action_cover);
      if (userActionCover == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new UserActionCoverBinding((ConstraintLayout) rootView, userActionCover);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(R.id.user_action_cover)));
  }

}
