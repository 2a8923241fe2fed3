/*
 * Binds a chapter unlock panel with unlock buttons, an auto-unlock check box, recharge controls
 * and balance readouts for coins, gems and vouchers. bind looks up twenty-three child IDs in a
 * fixed order and stops at the first missing one, throwing a NullPointerException that names it;
 * otherwise it stores the root plus eighteen children. The constructor takes its arguments in
 * field declaration order, and bind must pass them in that same order because many parameters
 * share a type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SubscribeBinding implements ViewBinding {
    /**
     * The inflated root itself; bind casts rootView to LinearLayout to fill it, so any other root
     * type throws ClassCastException.
     */
    public final LinearLayout rootLayout;
    /**
     * From subscribe_action_group; like every child field, it is non-null once bind returns.
     */
    public final LinearLayout actionGroup;
    public final AppCompatCheckBox autoUnlockCheck;
    /**
     * unlockButton and unlockBulkButton are both TextViews, filled from subscribe_button_unlock
     * and subscribe_button_unlock_bulk; swapping them in a constructor call would still compile.
     */
    public final TextView unlockButton;
    public final TextView unlockBulkButton;
    /**
     * chapterDesc and chapterTitle come from subscribe_chapter_desc and subscribe_chapter_title;
     * the constructor lists chapterDesc first, so bind passes the description before the title.
     */
    public final TextView chapterDesc;
    public final TextView chapterTitle;
    public final AppCompatTextView dedicatedAvailable;
    public final LinearLayout dedicatedContainer;
    public final AppCompatImageView dedicatedTips;
    public final TextView discountPrice;
    /**
     * A ConstraintLayout, not a TextView, taken from subscribe_recharge_button.
     */
    public final ConstraintLayout rechargeButton;
    public final TextView rechargeCoin;
    /**
     * rechargeGroup is a LinearLayout, while rechargeCoin, rechargeMore and rechargePrice are
     * TextViews; all four come from the subscribe_recharge IDs.
     */
    public final LinearLayout rechargeGroup;
    public final TextView rechargeMore;
    public final TextView rechargePrice;
    /**
     * The three balance values come from tv_coin_value, tv_gems_value and tv_voucher_value; bind
     * checks their icon images but does not store them.
     */
    public final AppCompatTextView coinValue;
    public final AppCompatTextView gemsValue;
    public final AppCompatTextView voucherValue;

    /**
     * Plain field assignment with no checks, so a caller that skips bind can build a binding that
     * holds null views.
     */
    public SubscribeBinding(LinearLayout rootLayout, LinearLayout actionGroup, AppCompatCheckBox autoUnlockCheck, TextView unlockButton, TextView unlockBulkButton, TextView chapterDesc, TextView chapterTitle, AppCompatTextView dedicatedAvailable, LinearLayout dedicatedContainer, AppCompatImageView dedicatedTips, TextView discountPrice, ConstraintLayout rechargeButton, TextView rechargeCoin, LinearLayout rechargeGroup, TextView rechargeMore, TextView rechargePrice, AppCompatTextView coinValue, AppCompatTextView gemsValue, AppCompatTextView voucherValue) {
        this.rootLayout = rootLayout;
        this.actionGroup = actionGroup;
        this.autoUnlockCheck = autoUnlockCheck;
        this.unlockButton = unlockButton;
        this.unlockBulkButton = unlockBulkButton;
        this.chapterDesc = chapterDesc;
        this.chapterTitle = chapterTitle;
        this.dedicatedAvailable = dedicatedAvailable;
        this.dedicatedContainer = dedicatedContainer;
        this.dedicatedTips = dedicatedTips;
        this.discountPrice = discountPrice;
        this.rechargeButton = rechargeButton;
        this.rechargeCoin = rechargeCoin;
        this.rechargeGroup = rechargeGroup;
        this.rechargeMore = rechargeMore;
        this.rechargePrice = rechargePrice;
        this.coinValue = coinValue;
        this.gemsValue = gemsValue;
        this.voucherValue = voucherValue;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Each step sets id before its lookup, so the error path always names the view whose lookup
     * failed, for example subscribe_recharge_coin if that one returns null.
     */
    public static SubscribeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cl_balance;
            // The balance container and the help view below must be present, yet neither becomes a
            // field; they only gate success.
            ConstraintLayout clBalance = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_balance);
            if (clBalance == null) {
                break missingId;
            }

            id = R.id.iv_wallet_help;
            // Cast to AppCompatTextView; if the layout holds another type at this ID, the cast
            // throws ClassCastException rather than the missing-ID error.
            AppCompatTextView ivWalletHelp = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.iv_wallet_help);
            if (ivWalletHelp == null) {
                break missingId;
            }

            id = R.id.subscribe_action_group;
            LinearLayout subscribeActionGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.subscribe_action_group);
            if (subscribeActionGroup == null) {
                break missingId;
            }

            id = R.id.subscribe_auto_unlock;
            // The auto-unlock control must be an AppCompatCheckBox, a narrower type than the plain
            // TextView lookups around it.
            AppCompatCheckBox subscribeAutoUnlock = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.subscribe_auto_unlock);
            if (subscribeAutoUnlock == null) {
                break missingId;
            }

            id = R.id.subscribe_button_unlock;
            TextView subscribeButtonUnlock = (TextView) ViewBindings.findChildViewById(rootView, R.id.subscribe_button_unlock);
            if (subscribeButtonUnlock == null) {
                break missingId;
            }

            id = R.id.subscribe_button_unlock_bulk;
            // Bulk unlock is checked right after single unlock; if both are absent, only
            // subscribe_button_unlock is named, because the first failure stops the block.
            TextView subscribeButtonUnlockBulk = (TextView) ViewBindings.findChildViewById(rootView, R.id.subscribe_button_unlock_bulk);
            if (subscribeButtonUnlockBulk == null) {
                break missingId;
            }

            id = R.id.subscribe_chapter_desc;
            TextView subscribeChapterDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.subscribe_chapter_desc);
            if (subscribeChapterDesc == null) {
                break missingId;
            }

            id = R.id.subscribe_chapter_title;
            TextView subscribeChapterTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.subscribe_chapter_title);
            if (subscribeChapterTitle == null) {
                break missingId;
            }

            id = R.id.subscribe_dedicated_available;
            AppCompatTextView subscribeDedicatedAvailable = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.subscribe_dedicated_available);
            if (subscribeDedicatedAvailable == null) {
                break missingId;
            }

            id = R.id.subscribe_dedicated_container;
            LinearLayout subscribeDedicatedContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.subscribe_dedicated_container);
            if (subscribeDedicatedContainer == null) {
                break missingId;
            }

            id = R.id.subscribe_dedicated_tips;
            AppCompatImageView subscribeDedicatedTips = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.subscribe_dedicated_tips);
            if (subscribeDedicatedTips == null) {
                break missingId;
            }

            id = R.id.subscribe_discount_price;
            TextView subscribeDiscountPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.subscribe_discount_price);
            if (subscribeDiscountPrice == null) {
                break missingId;
            }

            id = R.id.subscribe_recharge_button;
            // Looked up as a ConstraintLayout, so a plain View or TextView with this ID fails the
            // cast.
            ConstraintLayout subscribeRechargeButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.subscribe_recharge_button);
            if (subscribeRechargeButton == null) {
                break missingId;
            }

            id = R.id.subscribe_recharge_coin;
            TextView subscribeRechargeCoin = (TextView) ViewBindings.findChildViewById(rootView, R.id.subscribe_recharge_coin);
            if (subscribeRechargeCoin == null) {
                break missingId;
            }

            id = R.id.subscribe_recharge_group;
            LinearLayout subscribeRechargeGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.subscribe_recharge_group);
            if (subscribeRechargeGroup == null) {
                break missingId;
            }

            id = R.id.subscribe_recharge_more;
            TextView subscribeRechargeMore = (TextView) ViewBindings.findChildViewById(rootView, R.id.subscribe_recharge_more);
            if (subscribeRechargeMore == null) {
                break missingId;
            }

            id = R.id.subscribe_recharge_price;
            TextView subscribeRechargePrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.subscribe_recharge_price);
            if (subscribeRechargePrice == null) {
                break missingId;
            }

            id = R.id.tv_coin_value;
            // From here the coin, gem and voucher values alternate with their icon lookups; only
            // the text values are passed to the constructor.
            AppCompatTextView tvCoinValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_coin_value);
            if (tvCoinValue == null) {
                break missingId;
            }

            id = R.id.tv_coin_value_img;
            // The three icon images are lookups with no matching field; a missing icon still
            // aborts the whole bind.
            AppCompatImageView tvCoinValueImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.tv_coin_value_img);
            if (tvCoinValueImg == null) {
                break missingId;
            }

            id = R.id.tv_gem_value_img;
            AppCompatImageView tvGemValueImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.tv_gem_value_img);
            if (tvGemValueImg == null) {
                break missingId;
            }

            id = R.id.tv_gems_value;
            AppCompatTextView tvGemsValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_gems_value);
            if (tvGemsValue == null) {
                break missingId;
            }

            id = R.id.tv_voucher_value;
            AppCompatTextView tvVoucherValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_voucher_value);
            if (tvVoucherValue == null) {
                break missingId;
            }

            id = R.id.tv_voucher_value_img;
            AppCompatImageView tvVoucherValueImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.tv_voucher_value_img);
            if (tvVoucherValueImg == null) {
                break missingId;
            }

            // Argument order follows the field order from actionGroup to voucherValue, so
            // tvCoinValue, tvGemsValue and tvVoucherValue land in coinValue, gemsValue and
            // voucherValue.
            return new SubscribeBinding((LinearLayout) rootView, subscribeActionGroup, subscribeAutoUnlock, subscribeButtonUnlock, subscribeButtonUnlockBulk, subscribeChapterDesc, subscribeChapterTitle, subscribeDedicatedAvailable, subscribeDedicatedContainer, subscribeDedicatedTips, subscribeDiscountPrice, subscribeRechargeButton, subscribeRechargeCoin, subscribeRechargeGroup, subscribeRechargeMore, subscribeRechargePrice, tvCoinValue, tvGemsValue, tvVoucherValue);
        }
        // Reached only through a break, with id set to the last ID assigned; getResourceName turns
        // it into package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
