/*
 * Binds one item layout under a ConstraintLayout root: a badge, a local price, a selector view, a
 * title, voucher texts and a voucher group. bind checks ten child IDs in order and throws, naming
 * the first one missing. Only seven of the found views go into fields, together with the root, and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SkuItemBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView itemProductBadge;
    public final TextView itemProductLocalPrice;
    /**
     * Typed as plain View, so bind casts nothing for it, and any view class in the layout is
     * accepted under sku_container_selector.
     */
    public final View skuContainerSelector;
    public final AppCompatTextView tvSkuTitle;
    public final AppCompatTextView tvSkuVouchers;
    public final AppCompatTextView tvSkuVouchersPrize;
    public final ConstraintLayout tvSkuVouchersPrizeGroup;

    /**
     * Parameter order: root, badge, local price, selector, title, vouchers, voucher prize, prize
     * group. The two TextViews, the three AppCompatTextViews and the two ConstraintLayouts share
     * types, so swapping same-typed arguments compiles without error.
     */
    public SkuItemBinding2(ConstraintLayout constraintLayout, TextView textView, TextView textView2, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.itemProductBadge = textView;
        this.itemProductLocalPrice = textView2;
        this.skuContainerSelector = view;
        this.tvSkuTitle = appCompatTextView;
        this.tvSkuVouchers = appCompatTextView2;
        this.tvSkuVouchersPrize = appCompatTextView3;
        this.tvSkuVouchersPrizeGroup = constraintLayout2;
    }

    public static SkuItemBinding2 bind(View view) {
        // i follows each lookup. If, for example, tv_sku_title_iv is missing after five hits, the
        // throw reports R.id.tv_sku_title_iv.
        int i = R.id.item_product_badge;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.item_product_local_price;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                // limit_time_group, tv_sku_title_iv and tv_sku_vouchers_prize_icon must be present
                // for bind to succeed, but they are not passed to the constructor, so callers
                // cannot reach them through this binding.
                i = R.id.limit_time_group;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout != null) {
                    i = R.id.sku_container_selector;
                    // No cast is needed because findChildViewById already returns View, which
                    // matches the field type.
                    View selectorView = ViewBindings.findChildViewById(view, i);
                    if (selectorView != null) {
                        i = R.id.tv_sku_title;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                        if (appCompatTextView != null) {
                            i = R.id.tv_sku_title_iv;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                            if (appCompatImageView != null) {
                                i = R.id.tv_sku_vouchers;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                if (appCompatTextView2 != null) {
                                    i = R.id.tv_sku_vouchers_prize;
                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                    if (appCompatTextView3 != null) {
                                        i = R.id.tv_sku_vouchers_prize_group;
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                        if (constraintLayout2 != null) {
                                            i = R.id.tv_sku_vouchers_prize_icon;
                                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                            if (appCompatImageView2 != null) {
                                                // The local constraintLayout from limit_time_group
                                                // is not the root. The root is the cast view, and
                                                // constraintLayout2 from tv_sku_vouchers_prize_group
                                                // fills the last field.
                                                return new SkuItemBinding2((ConstraintLayout) view, textView, textView2, selectorView, appCompatTextView, appCompatTextView2, appCompatTextView3, constraintLayout2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the last ID tried, so the message names the first required view that was
        // missing, for example tv_sku_vouchers_prize_icon when all nine before it were found.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
