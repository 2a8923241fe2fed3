/*
 * Binds a payment channel row: an icon, a selected-state icon, a name and an extra-discount text
 * inside a ConstraintLayout root. bind looks up the four children in order and throws, naming the
 * first ID it cannot find. It then builds the binding with the root standing in for both the root
 * and the item layout.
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

public final class ChannelItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView channelIcon;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatTextView channelNameText;

  @NonNull
  public final AppCompatTextView extraDiscountText;

  @NonNull
  public final AppCompatImageView selectedIcon;

  /**
   * The order here (item layout, icon, selected icon, discount text, name) differs from the field
   * order. bind depends on this positional order, so swapping two AppCompatTextView parameters
   * would swap the name and discount views without any error.
   */
  public ChannelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull AppCompatImageView channelIcon,
      @NonNull AppCompatImageView selectedIcon, @NonNull AppCompatTextView extraDiscountText,
      @NonNull AppCompatTextView channelNameText) {
    this.rootView = rootView;
    this.channelIcon = channelIcon;
    this.itemLayout = itemLayout;
    this.channelNameText = channelNameText;
    this.extraDiscountText = extraDiscountText;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout doubles as the item layout.
      ConstraintLayout itemLocalLayout = (ConstraintLayout) rootView;

      // The root cast above happens before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing child can be reported.
      id = R.id.iv_channel_icon;
      AppCompatImageView ivChannelIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_channel_icon);
      if (ivChannelIcon == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      AppCompatImageView ivSelected =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_selected);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_channel_extra_discount;
      AppCompatTextView tvChannelExtraDiscount =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_channel_extra_discount);
      if (tvChannelExtraDiscount == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      AppCompatTextView tvChannelName =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_channel_name);
      if (tvChannelName == null) {
        break missingId;
      }

      // Passing the same object twice makes rootView and itemLayout one instance. Changes made
      // through either field affect the whole row.
      return new ChannelItemBinding(itemLocalLayout, itemLocalLayout, ivChannelIcon,
          ivSelected, tvChannelExtraDiscount, tvChannelName);
    }
    // id holds the last ID attempted, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
