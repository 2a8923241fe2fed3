/*
 * Binds the wallet top-up screen under a CoordinatorLayout root. It covers a top-up button, a help
 * icon, three history and unlock rows, a toolbar, and description and value labels for coins, gems
 * and vouchers. bind walks nineteen ids in a fixed order and throws, naming the first one it
 * cannot find. When all are present it passes twelve of them and the root to the constructor.
 * getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class TopUpBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView coinDesc;

  @NonNull
  public final TextView coinValue;

  @NonNull
  public final TextView gemsDesc;

  @NonNull
  public final TextView gemsValue;

  @NonNull
  public final LinearLayout llMyUnlock;

  @NonNull
  public final LinearLayout llTopupHistory;

  @NonNull
  public final MaterialButton btnTopUp;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView voucherDesc;

  @NonNull
  public final TextView voucherValue;

  @NonNull
  public final AppCompatImageView ivWalletHelp;

  @NonNull
  public final LinearLayout llVouchersHistory;

  /**
   * Parameter order differs from field declaration order. It runs: button, help icon, unlock row,
   * top-up history row, vouchers history row, toolbar, then description and value for coin, gems
   * and voucher. Six TextViews sit side by side, so swapping a description with a value compiles
   * and shows text in the wrong place.
   */
  public TopUpBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton topUpButton,
      @NonNull AppCompatImageView walletHelpIcon, @NonNull LinearLayout myUnlockLayout,
      @NonNull LinearLayout topUpHistoryLayout, @NonNull LinearLayout vouchersHistoryLayout,
      @NonNull Toolbar toolbar, @NonNull TextView coinDesc, @NonNull TextView coinValue,
      @NonNull TextView gemsDesc, @NonNull TextView gemsValue, @NonNull TextView voucherDesc,
      @NonNull TextView voucherValue) {
    this.rootView = rootView;
    // Parameter names differ from the fields: topUpButton becomes btnTopUp, walletHelpIcon becomes
    // ivWalletHelp, and the three layout parameters become the ll fields.
    this.btnTopUp = topUpButton;
    this.ivWalletHelp = walletHelpIcon;
    this.llMyUnlock = myUnlockLayout;
    this.llTopupHistory = topUpHistoryLayout;
    this.llVouchersHistory = vouchersHistoryLayout;
    this.toolbar = toolbar;
    this.coinDesc = coinDesc;
    this.coinValue = coinValue;
    this.gemsDesc = gemsDesc;
    this.gemsValue = gemsValue;
    this.voucherDesc = voucherDesc;
    this.voucherValue = voucherValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order follows the id sequence below. When several views are missing, the reported
      // one is the earliest in this list.
      id = R.id.btn_top_up;
      MaterialButton topUpButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (topUpButton == null) {
        break missingId;
      }

      // The three click rows must each exist and be a RelativeLayout for bind to succeed, even
      // though none reaches the constructor.
      id = R.id.clickCoin;
      RelativeLayout clickCoin = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (clickCoin == null) {
        break missingId;
      }

      id = R.id.clickGems;
      RelativeLayout clickGems = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (clickGems == null) {
        break missingId;
      }

      id = R.id.clickVoucher;
      RelativeLayout clickVoucher = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (clickVoucher == null) {
        break missingId;
      }

      // The three currency icons are also required and must be AppCompatImageViews. A view of
      // another type with this id throws ClassCastException instead of the missing-view error.
      id = R.id.ic_coin;
      AppCompatImageView icCoin = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icCoin == null) {
        break missingId;
      }

      id = R.id.ic_gems;
      AppCompatImageView icGems = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icGems == null) {
        break missingId;
      }

      id = R.id.ic_vouchers;
      AppCompatImageView icVouchers = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icVouchers == null) {
        break missingId;
      }

      id = R.id.iv_wallet_help;
      AppCompatImageView walletHelpIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (walletHelpIcon == null) {
        break missingId;
      }

      id = R.id.ll_my_unlock;
      LinearLayout myUnlockLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (myUnlockLayout == null) {
        break missingId;
      }

      id = R.id.ll_topup_history;
      LinearLayout topUpHistoryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topUpHistoryLayout == null) {
        break missingId;
      }

      id = R.id.ll_vouchers_history;
      LinearLayout vouchersHistoryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vouchersHistoryLayout == null) {
        break missingId;
      }

      // The toolbar is required here and is one of the views handed to the constructor.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This id comes from a library's R class, not the app's. The layout must contain an
      // AppBarLayout carrying it.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // Description ids end in _des while the fields end in Desc. Renaming either side needs a
      // matching change here.
      id = R.id.tv_coin_des;
      TextView coinDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coinDesc == null) {
        break missingId;
      }

      id = R.id.tv_coin_value;
      TextView coinValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coinValue == null) {
        break missingId;
      }

      id = R.id.tv_gems_des;
      TextView gemsDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gemsDesc == null) {
        break missingId;
      }

      id = R.id.tv_gems_value;
      TextView gemsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gemsValue == null) {
        break missingId;
      }

      id = R.id.tv_voucher_des;
      TextView voucherDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voucherDesc == null) {
        break missingId;
      }

      id = R.id.tv_voucher_value;
      TextView voucherValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voucherValue == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all nineteen lookups pass. Another root
      // type throws ClassCastException at this point.
      return new TopUpBinding((CoordinatorLayout) rootView, topUpButton, walletHelpIcon,
          myUnlockLayout, topUpHistoryLayout, vouchersHistoryLayout, toolbar, coinDesc, coinValue,
          gemsDesc, gemsValue, voucherDesc, voucherValue);
    }
    // For example, with tv_voucher_value absent, the eighteen earlier lookups succeed, id holds
    // R.id.tv_voucher_value, and the message ends with id/tv_voucher_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
