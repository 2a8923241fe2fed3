/*
 * Binds one purchasable-item layout under a ConstraintLayout root: a badge, a local price, a
 * title, a vouchers text, and a prize text with its group. bind checks eight ids in a fixed order,
 * two of which are not stored, and throws naming the first missing one. If all are found, it
 * passes six views and the root to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class SkuItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView localPrice;

  @NonNull
  public final AppCompatTextView skuTitle;

  @NonNull
  public final AppCompatTextView skuVouchers;

  @NonNull
  public final AppCompatTextView skuVouchersPrize;

  @NonNull
  public final ConstraintLayout skuVouchersPrizeGroup;

  /**
   * Parameter types repeat: two TextViews come first, then three AppCompatTextViews. Swapping
   * parameters of the same type compiles and only shows up on screen, so keep the order badge,
   * price, title, vouchers, prize, prize group.
   */
  public SkuItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badge,
      @NonNull TextView localPrice, @NonNull AppCompatTextView skuTitle,
      @NonNull AppCompatTextView skuVouchers, @NonNull AppCompatTextView skuVouchersPrize,
      @NonNull ConstraintLayout skuVouchersPrizeGroup) {
    this.rootView = rootView;
    this.badge = badge;
    this.localPrice = localPrice;
    this.skuTitle = skuTitle;
    this.skuVouchers = skuVouchers;
    this.skuVouchersPrize = skuVouchersPrize;
    this.skuVouchersPrizeGroup = skuVouchersPrizeGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The badge and local-price fields come from ids with the item_product prefix, while the
      // other stored views use tv_sku ids.
      id = R.id.item_product_badge;
      TextView itemProductBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemProductBadge == null) {
        break missingId;
      }

      id = R.id.item_product_local_price;
      TextView itemProductLocalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemProductLocalPrice == null) {
        break missingId;
      }

      // item_product_top must exist and be a ConstraintLayout, or the lookup or cast fails, even
      // though it is not stored.
      id = R.id.item_product_top;
      ConstraintLayout itemProductTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemProductTop == null) {
        break missingId;
      }

      id = R.id.tv_sku_title;
      AppCompatTextView skuTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (skuTitle == null) {
        break missingId;
      }

      id = R.id.tv_sku_vouchers;
      AppCompatTextView skuVouchers = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (skuVouchers == null) {
        break missingId;
      }

      id = R.id.tv_sku_vouchers_prize;
      AppCompatTextView skuVouchersPrize = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (skuVouchersPrize == null) {
        break missingId;
      }

      id = R.id.tv_sku_vouchers_prize_group;
      ConstraintLayout skuVouchersPrizeGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (skuVouchersPrizeGroup == null) {
        break missingId;
      }

      // The prize icon is likewise required only for bind to succeed.
      id = R.id.tv_sku_vouchers_prize_icon;
      AppCompatImageView skuVouchersPrizeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (skuVouchersPrizeIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups pass. A different root
      // type throws ClassCastException.
      return new SkuItemBinding((ConstraintLayout) rootView, itemProductBadge,
          itemProductLocalPrice, skuTitle, skuVouchers, skuVouchersPrize, skuVouchersPrizeGroup);
    }
    // id holds the id assigned just before the failed search. A missing tv_sku_vouchers, for
    // example, is reported as id/tv_sku_vouchers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
