/*
 * Epoxy model for a voucher entry in the dialog_checkin_prize_item layout, showing an int amount
 * that is set through setPremium. Builder methods return the model itself, and setPremium and
 * withVoucherItemId return it typed as VoucherItemBuilder. As in PrizeViewItem_, the bind hooks
 * verify that the model was not mutated after being added to a controller. The amount takes part
 * in equals, hashCode, toString and reset.
 */
package app.framework.common.ui.rewards.dialog;

import util.HashUtil;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.noveldawn.app.R;

import java.util.Objects;

public class VoucherItem_ extends VoucherItem implements GeneratedModel, VoucherItemBuilder {
    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final int getDefaultLayout() {
        // Shares its default layout with PrizeViewItem_.
        return R.layout.dialog_checkin_prize_item;
    }

    @Override
    public final int hashCode() {
        // The amount is added to the combined value rather than mixed into it. With equal
        // superclass hashes, amounts 5 and 7 therefore give hashes exactly two apart.
        return HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + this.amount;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, ViewBindingHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,
                (ViewBindingHolder) holder);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, ViewBindingHolder holder) {
        super.onVisibilityStateChanged(visibilityState, (ViewBindingHolder) holder);
    }

    @Override
    public final EpoxyModel reset() {
        // The amount is cleared to 0 before the superclass reset, so a reused model starts from
        // the default premium.
        this.amount = 0;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final String toString() {
        // Prints the amount under the premium label, for example VoucherItem_{premium=50} followed
        // by the superclass text.
        StringBuilder builder = new StringBuilder("VoucherItem_{premium=");
        builder.append(this.amount);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    public final VoucherItemBuilder withVoucherItemId() {
        // Uses the fixed string key voucherItem as the id, so every model given this id gets the
        // same one.
        super.id("voucherItem");
        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    public final VoucherItemBuilder setPremium(int amount) {
        // onMutation is called before the field changes, so the debug validation can report a
        // change made after the model was added to a controller.
        onMutation();
        this.amount = amount;
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VoucherItem_) || !super.equals(obj)) {
            return false;
        }
        VoucherItem_ voucherItem_ = (VoucherItem_) obj;
        Objects.requireNonNull(voucherItem_);
        // Once type and superclass state match, equality rests only on the int amount.
        return this.amount == voucherItem_.amount;
    }

    @Override
    public final EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final void unbind(ViewBindingHolder viewBindingHolder) {
        super.unbind(viewBindingHolder);
    }
}
