/*
 * Binds a channel item layout whose root ConstraintLayout is also used as the clChannel view. bind
 * requires an icon image, a selected-state image, an extra-discount text and a channel-name text,
 * checking them in that order. It throws with the name of the first missing id. Only the root is
 * kept as a field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class ChannelItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  // Only the root view is kept; the child views are just checked for presence in bind.
  public ChannelItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChannel, @NonNull AppCompatImageView ivChannelIcon,
      @NonNull AppCompatImageView ivSelected, @NonNull AppCompatTextView tvChannelExtraDiscount,
      @NonNull AppCompatTextView tvChannelName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelItemBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is used as clChannel without a lookup. It is cast before the first lookup, so a
      // root that is not a ConstraintLayout throws ClassCastException before any id is checked.
      ConstraintLayout clChannel = (ConstraintLayout) rootView;

      id = R.id.iv_channel_icon;
      AppCompatImageView ivChannelIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChannelIcon == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      AppCompatImageView ivSelected = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_channel_extra_discount;
      AppCompatTextView tvChannelExtraDiscount =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChannelExtraDiscount == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      AppCompatTextView tvChannelName =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      // clChannel is passed twice, once as the root and once as the channel container, because
      // both are the same view. The constructor keeps only the first.
      return new ChannelItemBinding2(clChannel, clChannel, ivChannelIcon, ivSelected,
          tvChannelExtraDiscount, tvChannelName);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
