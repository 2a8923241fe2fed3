/*
 * Gives typed access to a coin purchase layout: views for buy and give-up, the coin count, the
 * price, the original price, the discount percent and the vouchers text. inflate creates the view
 * tree from coin_purchase and passes it to bind. bind checks every required child by id before
 * building the binding, and getRoot returns the ConstraintLayout root. Callers either inflate here
 * or bind a view they inflated themselves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class CoinPurchaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View blankView;

  @NonNull
  public final AppCompatTextView buy;

  @NonNull
  public final AppCompatTextView coins;

  @NonNull
  public final AppCompatTextView giveUp;

  @NonNull
  public final AppCompatTextView tvOffPercent;

  @NonNull
  public final AppCompatTextView tvOriginPrice;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView tvVouchers;

  /**
   * The constructor only stores the references; bind is the path that verifies them first.
   */
  public CoinPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull View blankView,
      @NonNull AppCompatTextView buy, @NonNull AppCompatTextView coins,
      @NonNull AppCompatTextView giveUp, @NonNull AppCompatTextView offPercent,
      @NonNull AppCompatTextView originPrice, @NonNull AppCompatTextView price,
      @NonNull AppCompatTextView vouchers) {
    this.root = rootView;
    this.blankView = blankView;
    this.buy = buy;
    this.coins = coins;
    this.giveUp = giveUp;
    this.tvOffPercent = offPercent;
    this.tvOriginPrice = originPrice;
    this.price = price;
    this.tvVouchers = vouchers;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  /** Inflates coin_purchase and binds it. */
  public static CoinPurchaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false but with the parent given lets the parent supply layout
   * params while the returned view stays the inflated root. The view is then added by hand when
   * attachToParent is true, so parent must be non-null in that case.
   */
  public static CoinPurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coin_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static CoinPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a lookup returns null and breaks out, id names
    // that view and the error below reports it. For example, if tv_coins is absent, bind stops
    // there and never checks tv_coins_image.
    missingId: {
      id = R.id.blank_view;
      View blankView = ViewBindings.findChildViewById(rootView, id);
      if (blankView == null) {
        break missingId;
      }

      // card, cl_container, tv_coins_image and tv_desc must be present, but they are only checked
      // and not kept; the constructor receives nine views.
      id = R.id.card;
      ConstraintLayout card = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      AppCompatTextView buy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      AppCompatTextView coins = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.tv_coins_image;
      AppCompatImageView coinsImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (coinsImage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView desc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_give_up;
      AppCompatTextView giveUp = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (giveUp == null) {
        break missingId;
      }

      id = R.id.tv_off_percent;
      AppCompatTextView offPercent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (offPercent == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      AppCompatTextView originPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (originPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView price = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_vouchers;
      AppCompatTextView vouchers = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vouchers == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new CoinPurchaseBinding((ConstraintLayout) rootView, blankView, buy, coins, giveUp,
          offPercent, originPrice, price, vouchers);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; it is
    // computed only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
