/*
 * Epoxy list model for a row drawn from layout payment_item_channel_title, whose only own state is
 * the onlyOneChannel flag. Callers can set the flag and the id through the builder-typed methods
 * at the end, or use the base-typed id, layout and span overrides. Each bind is framed by checks
 * that hashCode still equals the value recorded when the model was added. Because hashCode folds
 * in onlyOneChannel, the flag has to be set before adding. reset clears the flag before the base
 * reset.
 */
package app.framework.common.ui.payment.epoxy_models;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.noveldawn.app.R;

/**
 * Title row above the channel list, also typed as PaymentChannelTitleItemBuilder. The extra setters at the end
 * return that type so calls can chain on it.
 */
public class PaymentChannelTitleItem_ extends PaymentChannelTitleItem implements GeneratedModel<ViewBindingHolder>, PaymentChannelTitleItemBuilder {

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the controller and the add-time hashCode; adding the same instance a second time
        // is refused here.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, final ViewBindingHolder holder, final int position) {
        // Throws through Epoxy if onlyOneChannel or the base state changed after adding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void handlePostBind(final ViewBindingHolder holder, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
            final int visibleWidth, final int visibleHeight, final ViewBindingHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, holder);
    }

    @Override
    public void onVisibilityStateChanged(final int visibilityState, final ViewBindingHolder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PaymentChannelTitleItem_)) {
            return false;
        }
        // The base equality must hold first; after that, only onlyOneChannel decides.
        if (!super.equals(o)) {
            return false;
        }
        PaymentChannelTitleItem_ that = (PaymentChannelTitleItem_) o;
        return onlyOneChannel == that.onlyOneChannel;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // four unset attribute slots, each hashing as 0
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        // Example: a base hash of 1 passes through five multiplications by 31 to give 28629151.
        // onlyOneChannel true adds 1 for 28629152; with false it stays 28629151.
        result = 31 * result + (onlyOneChannel ? 1 : 0);
        return result;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.payment_item_channel_title;
    }

    @Override
    public EpoxyModel<ViewBindingHolder> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<ViewBindingHolder> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel<ViewBindingHolder> id(CharSequence key) {
        super.id(key);
        // Forwards to the base and returns this as EpoxyModel; use useDefaultId instead to keep
        // the builder type in a chain.
        return this;
    }

    @Override
    public EpoxyModel<ViewBindingHolder> id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel<ViewBindingHolder> id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public EpoxyModel<ViewBindingHolder> id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel<ViewBindingHolder> layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public EpoxyModel<ViewBindingHolder> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public String toString() {
        return "PaymentChannelTitleItem_{"
                + "onlyOneChannel=" + onlyOneChannel
                + "}"
                + super.toString();
    }

    @Override
    public EpoxyModel<ViewBindingHolder> reset() {
        // The flag returns to false before the base reset.
        onlyOneChannel = false;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel<ViewBindingHolder> hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<ViewBindingHolder> show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<ViewBindingHolder> show(boolean show) {
        // show(false) hides the row through the base; like hide and show, it returns the base
        // type.
        super.show(show);
        return this;
    }

    public PaymentChannelTitleItemBuilder setOnlyOneChannel(boolean onlyOneChannel) {
        // onMutation runs first, so a change made after the model is in a controller (outside
        // Epoxy interceptors) is refused, and onlyOneChannel keeps its old value.
        onMutation();
        this.onlyOneChannel = onlyOneChannel;
        return this;
    }

    /**
     * Same effect as spanSizeOverride, but returns PaymentChannelTitleItemBuilder so chaining stays on that
     * type.
     */
    public PaymentChannelTitleItemBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    public PaymentChannelTitleItemBuilder useDefaultId() {
        // Every model built through this method gets the same fixed id, so one controller list can
        // hold only one such title row without an id clash.
        super.id("paymentChannelTitleItem");
        return this;
    }
}
