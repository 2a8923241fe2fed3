/*
 * Holds typed references to the views of the account-center layout so callers can reach them
 * without repeated id lookups. The static bind method checks that 21 child ids are present under a
 * given root, in a fixed order. It hands 13 of those views, plus the root cast to
 * ConstraintLayout, to the constructor. The first id that is not found stops binding with an
 * exception naming that id. getRoot returns the same root object that bind received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noveldawn.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and assigned once in the constructor. Getting an instance through bind
 * guarantees that every stored view was actually found under the root.
 */
public final class AccountCenterBinding implements ViewBinding {
  /**
   * The layout's top-level view, which is also what getRoot returns. bind fills it by casting its
   * own argument, so it is the very view passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView accountCenterHeaderAvatar;

  @NonNull
  public final FrameLayout accountCenterHeaderAvatarLayout;

  @NonNull
  public final TextView accountCenterHeaderId;

  @NonNull
  public final TextView accountCenterHeaderNick;

  @NonNull
  public final AppCompatImageView bgLoginMethod;

  @NonNull
  public final ConstraintLayout clSignIn;

  @NonNull
  public final ConstraintLayout clickCoin;

  @NonNull
  public final ConstraintLayout clickGems;

  @NonNull
  public final ConstraintLayout clickVoucher;

  @NonNull
  public final TextView nCoinsValue;

  @NonNull
  public final TextView nGemsValue;

  @NonNull
  public final TextView nVouchersValue;

  @NonNull
  public final AppCompatTextView rechargeBtn;

  public AccountCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView accountCenterHeaderAvatar,
      @NonNull FrameLayout accountCenterHeaderAvatarLayout,
      @NonNull TextView accountCenterHeaderId, @NonNull TextView accountCenterHeaderNick,
      @NonNull AppCompatImageView bgLoginMethod,
      @NonNull ConstraintLayout clSignIn, @NonNull ConstraintLayout clickCoin,
      @NonNull ConstraintLayout clickGems, @NonNull ConstraintLayout clickVoucher,
      @NonNull TextView nCoinsValue, @NonNull TextView nGemsValue,
      @NonNull TextView nVouchersValue,
      @NonNull AppCompatTextView rechargeBtn) {
    this.rootView = rootView;
    this.accountCenterHeaderAvatar = accountCenterHeaderAvatar;
    this.accountCenterHeaderAvatarLayout = accountCenterHeaderAvatarLayout;
    this.accountCenterHeaderId = accountCenterHeaderId;
    this.accountCenterHeaderNick = accountCenterHeaderNick;
    this.bgLoginMethod = bgLoginMethod;
    this.clSignIn = clSignIn;
    this.clickCoin = clickCoin;
    this.clickGems = clickGems;
    this.clickVoucher = clickVoucher;
    this.nCoinsValue = nCoinsValue;
    this.nGemsValue = nGemsValue;
    this.nVouchersValue = nVouchersValue;
    this.rechargeBtn = rechargeBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up each required child of rootView and builds a binding from them. It returns a binding
   * or throws; it never returns one with a view missing.
   */
  @NonNull
  public static AccountCenterBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup. After a break it still holds the id whose lookup
    // returned null.
    int id;
    // A break inside this labeled block skips the return and reaches the throw below. Only a pass
    // in which every lookup succeeds reaches the return.
    missingId: {
      // Lookups stop at the first null, so only one missing id is ever reported. Example: if the
      // avatar and its frame are found but account_center_header_id is not, id equals
      // R.id.account_center_header_id when the break runs, and the message names that resource.
      id = R.id.account_center_header_avatar;
      CircleImageView accountCenterHeaderAvatar = ViewBindings.findChildViewById(rootView, R.id.account_center_header_avatar);
      if (accountCenterHeaderAvatar == null) {
        break missingId;
      }

      id = R.id.account_center_header_avatar_layout;
      FrameLayout accountCenterHeaderAvatarLayout = ViewBindings.findChildViewById(rootView, R.id.account_center_header_avatar_layout);
      if (accountCenterHeaderAvatarLayout == null) {
        break missingId;
      }

      id = R.id.account_center_header_id;
      TextView accountCenterHeaderId = ViewBindings.findChildViewById(rootView, R.id.account_center_header_id);
      if (accountCenterHeaderId == null) {
        break missingId;
      }

      id = R.id.account_center_header_nick;
      TextView accountCenterHeaderNick = ViewBindings.findChildViewById(rootView, R.id.account_center_header_nick);
      if (accountCenterHeaderNick == null) {
        break missingId;
      }

      // This view, and the ones under account_center_user_level, ic_coin, ic_gems, ic_vouchers,
      // nCoins, nGems and nVouchers, must exist for bind to succeed. None of them is passed to the
      // constructor.
      id = R.id.account_center_out;
      ConstraintLayout accountCenterOut = ViewBindings.findChildViewById(rootView, R.id.account_center_out);
      if (accountCenterOut == null) {
        break missingId;
      }

      id = R.id.account_center_user_level;
      AppCompatImageView accountCenterUserLevel = ViewBindings.findChildViewById(rootView, R.id.account_center_user_level);
      if (accountCenterUserLevel == null) {
        break missingId;
      }

      id = R.id.bg_login_method;
      AppCompatImageView bgLoginMethod = ViewBindings.findChildViewById(rootView, R.id.bg_login_method);
      if (bgLoginMethod == null) {
        break missingId;
      }

      id = R.id.cl_sign_in;
      ConstraintLayout clSignIn = ViewBindings.findChildViewById(rootView, R.id.cl_sign_in);
      if (clSignIn == null) {
        break missingId;
      }

      id = R.id.clickCoin;
      ConstraintLayout clickCoin = ViewBindings.findChildViewById(rootView, R.id.clickCoin);
      if (clickCoin == null) {
        break missingId;
      }

      id = R.id.clickGems;
      ConstraintLayout clickGems = ViewBindings.findChildViewById(rootView, R.id.clickGems);
      if (clickGems == null) {
        break missingId;
      }

      id = R.id.clickVoucher;
      ConstraintLayout clickVoucher = ViewBindings.findChildViewById(rootView, R.id.clickVoucher);
      if (clickVoucher == null) {
        break missingId;
      }

      id = R.id.ic_coin;
      AppCompatImageView icCoin = ViewBindings.findChildViewById(rootView, R.id.ic_coin);
      if (icCoin == null) {
        break missingId;
      }

      id = R.id.ic_gems;
      AppCompatImageView icGems = ViewBindings.findChildViewById(rootView, R.id.ic_gems);
      if (icGems == null) {
        break missingId;
      }

      id = R.id.ic_vouchers;
      AppCompatImageView icVouchers = ViewBindings.findChildViewById(rootView, R.id.ic_vouchers);
      if (icVouchers == null) {
        break missingId;
      }

      // nCoins and nCoinsValue are separate ids, and only the Value view of each such pair reaches
      // a field.
      id = R.id.nCoins;
      TextView nCoins = ViewBindings.findChildViewById(rootView, R.id.nCoins);
      if (nCoins == null) {
        break missingId;
      }

      id = R.id.nCoinsValue;
      TextView nCoinsValue = ViewBindings.findChildViewById(rootView, R.id.nCoinsValue);
      if (nCoinsValue == null) {
        break missingId;
      }

      id = R.id.nGems;
      TextView nGems = ViewBindings.findChildViewById(rootView, R.id.nGems);
      if (nGems == null) {
        break missingId;
      }

      id = R.id.nGemsValue;
      TextView nGemsValue = ViewBindings.findChildViewById(rootView, R.id.nGemsValue);
      if (nGemsValue == null) {
        break missingId;
      }

      id = R.id.nVouchers;
      TextView nVouchers = ViewBindings.findChildViewById(rootView, R.id.nVouchers);
      if (nVouchers == null) {
        break missingId;
      }

      id = R.id.nVouchersValue;
      TextView nVouchersValue = ViewBindings.findChildViewById(rootView, R.id.nVouchersValue);
      if (nVouchersValue == null) {
        break missingId;
      }

      id = R.id.rechargeBtn;
      AppCompatTextView rechargeBtn = ViewBindings.findChildViewById(rootView, R.id.rechargeBtn);
      if (rechargeBtn == null) {
        break missingId;
      }

      // Reached only after all 21 lookups return views. The cast throws ClassCastException if the
      // root is not a ConstraintLayout, and that check happens only once every child is confirmed.
      return new AccountCenterBinding((ConstraintLayout) rootView, accountCenterHeaderAvatar,
          accountCenterHeaderAvatarLayout, accountCenterHeaderId, accountCenterHeaderNick,
          bgLoginMethod, clSignIn, clickCoin, clickGems,
          clickVoucher, nCoinsValue, nGemsValue,
          nVouchersValue, rechargeBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable id name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled as a NullPointerException; the message text is what distinguishes it
    // from an ordinary null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
