/*
 * Binds a ConstraintLayout root that holds a single ShapeableImageView banner. bind throws, naming
 * the banner's id, if the banner is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class PaymentBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView banner;

  public PaymentBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The banner field is filled from payment_act_operation_banner. Renaming that id in the
      // layout means changing this line.
      id = R.id.payment_act_operation_banner;
      ShapeableImageView banner = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The cast runs only after the banner is found. A root of another type throws
      // ClassCastException.
      return new PaymentBannerBinding((ConstraintLayout) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
