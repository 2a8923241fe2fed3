/*
 * Binds a prize-item layout whose root must be a CardView. bind requires the icon and number
 * views, stores both with the root, and throws naming the first id that is missing.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrizeItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView prizeIcon;

  @NonNull
  public final AppCompatTextView prizeNum;

  public PrizeItemBinding(@NonNull CardView rootView, @NonNull AppCompatImageView prizeIcon,
      @NonNull AppCompatTextView prizeNum) {
    this.rootView = rootView;
    this.prizeIcon = prizeIcon;
    this.prizeNum = prizeNum;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrizeItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error message names whichever of the two was not found.
    int id;
    missingId: {
      id = R.id.iv_prize_icon;
      AppCompatImageView prizeIcon = ViewBindings.findChildViewById(rootView, R.id.iv_prize_icon);
      if (prizeIcon == null) {
        break missingId;
      }

      id = R.id.tv_prize_num;
      AppCompatTextView prizeNum = ViewBindings.findChildViewById(rootView, R.id.tv_prize_num);
      if (prizeNum == null) {
        break missingId;
      }

      // Every id checked here maps to a field. The cast throws ClassCastException if the root is
      // not a CardView.
      return new PrizeItemBinding((CardView) rootView, prizeIcon, prizeNum);
    }
    // Example: if the icon is found but tv_prize_num is not, id is R.id.tv_prize_num and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
