/*
 * Holds typed references to the views of an ad dialog layout whose root is a ConstraintLayout. The
 * static bind looks up each required child by id and throws if any is absent; otherwise it builds
 * the binding, and getRoot hands back the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EpoxyRecyclerView adList;

  public AdDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull EpoxyRecyclerView adList) {
    this.root = rootView;
    this.close = close;
    this.adList = adList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static AdDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id always holds
    // the id tried last, so the message names the first missing view.
    missingId: {
      id = R.id.ad_dialog_close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ad_rv;
      EpoxyRecyclerView adList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (adList == null) {
        break missingId;
      }

      // This view must exist for bind to succeed, yet it is not passed to the constructor and no
      // field keeps it.
      id = R.id.top_view;
      ImageView control = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      return new AdDialogBinding((ConstraintLayout) rootView, close, adList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
