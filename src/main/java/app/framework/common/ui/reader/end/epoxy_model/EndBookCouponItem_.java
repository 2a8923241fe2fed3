/*
 * Defines the Epoxy model for the end-page coupon row, extending EndBookCouponItem with builder
 * setters, a fixed default id and value equality. The setters store a DedicatedData object and a
 * no-argument click callback in fields inherited from the superclass. When the model is added to a
 * controller, Epoxy records its hashCode and checks it again just before and just after binding.
 * For that reason every field a setter changes must feed both equals and hashCode; otherwise
 * changes made after adding would go unnoticed and diffing would miss updates.
 */
package app.framework.common.ui.reader.end.epoxy_model;

import util.HashUtil;

import kotlin.jvm.functions.Function0;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.noveldawn.app.R;

import app.model.DedicatedData;

import kotlin.Unit;

public class EndBookCouponItem_ extends EndBookCouponItem implements GeneratedModel<ViewBindingHolder>, EndBookCouponItemBuilder {

    public final EndBookCouponItemBuilder dedicatedData(DedicatedData dedicatedData) {
        // This is called before the field changes so that Epoxy can flag a model altered after it
        // was added to a controller.
        onMutation();
        this.dedicatedData = dedicatedData;
        return this;
    }

    /**
     * Storing a new callback instance changes equals and hashCode even when the data is unchanged.
     */
    public final EndBookCouponItemBuilder clickListener(Function0<Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public final EndBookCouponItemBuilder withDefaultId() {
        // The id is a constant string, so two coupon models given this id in one controller build
        // would share it.
        super.id("endBookCouponItem");
        return this;
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> id(Number... keys) {
        super.id(keys);
        return this;
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> hide() {
        super.hide();
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        // Epoxy uses this layout when none was set through layout(int).
        return R.layout.end_book_coupon;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the current hashCode so that handlePreBind and handlePostBind can check that
        // nothing changed after this point.
        addWithDebugValidation(controller);
    }

    @Override
    public final void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> spanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public final void handlePostBind(ViewBindingHolder object, int position) {
        // Compares the hash with the one stored by addWithDebugValidation, so a setter called
        // during bind makes this check fail for the given position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, ViewBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, ViewBindingHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> reset() {
        // Both own fields are cleared along with whatever the superclass reset clears.
        dedicatedData = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public final String toString() {
        // The listener is left out, so two models that differ only in their callback print the
        // same text.
        return "EndBookCouponItem_{" +
                "dedicatedData=" +
                dedicatedData +
                "}" +
                super.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EndBookCouponItem_)) return false;
        if (!super.equals(o)) return false;
        EndBookCouponItem_ that = (EndBookCouponItem_) o;
        // Null and non-null data never match, and two nulls do.
        if (dedicatedData != null ? !dedicatedData.equals(that.dedicatedData) : that.dedicatedData != null) {
            return false;
        }
        // A callback without its own equals compares by identity. A callback recreated on every
        // controller build therefore makes otherwise equal models unequal, and Epoxy rebinds them.
        return (listener != null) ? listener.equals(that.listener) : that.listener == null;
    }

    @Override
    public final int hashCode() {
        // The starting value comes from HashUtil.combine over the superclass hash and the listed
        // numbers, and the two fields are then mixed in order. For example, with a starting value
        // of 2, a data hash of 5 and a listener hash of 7, the result is (2 + 5) * 31 + 7 = 224.
        int result = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        result = (result + (dedicatedData != null ? dedicatedData.hashCode() : 0)) * 31;
        return result + (listener != null ? listener.hashCode() : 0);
    }
}
