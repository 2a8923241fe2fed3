/*
 * Epoxy model subclass that binds one prize into the dialog_checkin_prize_item layout.
 * Builder-style methods such as id, layout, show and hide call the superclass and return this, so
 * calls can be chained. addTo adds the model with debug validation. The pre-bind and post-bind
 * hooks then call validateStateHasNotChangedSinceAdded to report a model that was mutated after
 * being added to a controller.
 */
package app.framework.common.ui.rewards.dialog;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.noveldawn.app.R;

import java.util.Objects;

/**
 * A generated Epoxy model. Equality and hashing take the superclass state and the prize, so a
 * rebuilt model with another prize is rebound.
 */
public class PrizeViewItem_ extends PrizeViewItem implements GeneratedModel {
    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Adding with debug validation is what lets the two validateStateHasNotChangedSinceAdded
        // calls below detect a changed model.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        // Runs after binding. A change made to the model inside the bind call is reported here
        // along with the bind position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final int getDefaultLayout() {
        // Used when no layout was set through layout(int). VoucherItem_ returns the same resource.
        return R.layout.dialog_checkin_prize_item;
    }

    @Override
    public final int hashCode() {
        // The first step adds the prize's hash; each "* 31 + 0" after it stands for an attribute
        // contributing zero.
        return ((((super.hashCode() * 31 + Objects.hashCode(prize)) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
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
        // Runs before binding and catches changes made between addTo and bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final String toString() {
        return "PrizeViewItem_{prize=" + ((Object) null) + "}" + super.toString();
    }

    @Override
    public final void unbind(ViewBindingHolder holder) {
        super.unbind((ViewBindingHolder) holder);
    }

    @Override
    public final EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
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
        // Identity shortcut. Otherwise both the runtime type and the superclass state must match
        // before prize is compared.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PrizeViewItem_) || !super.equals(obj)) {
            return false;
        }
        Objects.requireNonNull((PrizeViewItem_) obj);
        // Objects.equals treats two null prizes as equal, so two models without a prize compare
        // equal when the rest matches.
        return Objects.equals(prize, ((PrizeViewItem_) obj).prize);
    }

    @Override
    public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }
}
