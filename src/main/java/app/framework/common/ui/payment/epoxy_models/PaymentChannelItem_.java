/*
 * Epoxy list model for a row drawn from layout payment_item_channel, carrying a PaymentChannel, an
 * int channelType, the selected and hideSelectedMark flags and a click callback that takes a
 * String. The fields can be filled through this class's own chained setters or through the
 * PaymentMethodModelBuilder methods: the set methods write the same fields, and the short-named
 * methods wrap them to return this concrete type. Each setter that writes a field calls onMutation
 * first, which lets Epoxy refuse edits once the model has been added to a controller. equals and
 * hashCode cover all five fields, and the pre-bind and post-bind hooks use hashCode to catch
 * changes made after adding.
 */
package app.framework.common.ui.payment.epoxy_models;

import kotlin.jvm.functions.Function1;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import app.model.PaymentChannel;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.noveldawn.app.R;

import kotlin.Unit;

public class PaymentChannelItem_ extends PaymentChannelItem implements GeneratedModel<ViewBindingHolder>, PaymentMethodModelBuilder {

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Besides recording the add-time hashCode, addWithDebugValidation refuses a model instance
        // that is added to the controller more than once.
        addWithDebugValidation(controller);
    }


    /**
     * Same as id(CharSequence), but returns PaymentChannelItem_ so the concrete setters stay
     * reachable in a chain; equal sequenceId text yields equal ids.
     */
    public PaymentChannelItem_ withSequenceId(CharSequence sequenceId) {
        super.id(sequenceId);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, final ViewBindingHolder holder, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void handlePostBind(final ViewBindingHolder holder, final int position) {
        // Runs after the bind, catching any write to these fields made during the bind itself.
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
        if (!(o instanceof PaymentChannelItem_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PaymentChannelItem_ that = (PaymentChannelItem_) o;
        // The callback is compared with its own equals, so a fresh lambda passed on each build
        // usually makes the model unequal to the previous one, and Epoxy then treats the row as
        // changed.
        if (onChannelClick != null ? !onChannelClick.equals(that.onChannelClick) : that.onChannelClick != null) {
            return false;
        }
        if (paymentChannel != null ? !paymentChannel.equals(that.paymentChannel) : that.paymentChannel != null) {
            return false;
        }
        if (channelType != that.channelType) {
            return false;
        }
        if (selected != that.selected) {
            return false;
        }
        return hideSelectedMark == that.hideSelectedMark;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // four unset attribute slots, each hashing as 0
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        // Example with a base hash of 0, a null callback and channel, channelType 3, selected true
        // and hideSelectedMark false: the steps give 0, 0, 3, 31*3+1 = 94, then 31*94 = 2914.
        result = 31 * result + (onChannelClick != null ? onChannelClick.hashCode() : 0);
        result = 31 * result + (paymentChannel != null ? paymentChannel.hashCode() : 0);
        result = 31 * result + channelType;
        result = 31 * result + (selected ? 1 : 0);
        result = 31 * result + (hideSelectedMark ? 1 : 0);
        return result;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.payment_item_channel;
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
        return "PaymentChannelItem_{"
                + "paymentChannel=" + paymentChannel
                + ", orderType=" + channelType
                + ", selected=" + selected
                + ", onlyOneChannel=" + hideSelectedMark
                + "}"
                + super.toString();
    }

    @Override
    public EpoxyModel<ViewBindingHolder> reset() {
        // All five fields return to null, 0 or false before the base reset.
        onChannelClick = null;
        paymentChannel = null;
        channelType = 0;
        selected = false;
        hideSelectedMark = false;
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
        super.show(show);
        return this;
    }

    @Override
    public PaymentMethodModelBuilder setStyle(PaymentChannel paymentChannel) {
        // onMutation runs before the assignment, so a refused edit leaves the old paymentChannel
        // in place.
        onMutation();
        this.paymentChannel = paymentChannel;
        return this;
    }

    @Override
    public PaymentMethodModelBuilder setOnValueChanged(Function1<? super String, Unit> onSelect) {
        onMutation();
        this.onChannelClick = onSelect;
        return this;
    }

    @Override
    public PaymentMethodModelBuilder setTitle(CharSequence title) {
        // The title is not stored in a field; it only becomes the model id, so two models given
        // equal titles end up with the same id.
        super.id(title);
        return this;
    }

    @Override
    public PaymentMethodModelBuilder setEnabled(boolean enabled) {
        onMutation();
        // The enabled argument is written to selected, the field that equals and hashCode compare
        // second to last.
        this.selected = enabled;
        return this;
    }

    @Override
    public PaymentMethodModelBuilder setSelected(boolean selected) {
        onMutation();
        // The selected argument is written to hideSelectedMark, the same field the
        // hideSelectedMark setter writes.
        this.hideSelectedMark = selected;
        return this;
    }

    /**
     * Performs the same write as setStyle, but the return type is PaymentChannelItem_ rather than
     * the builder interface.
     */
    public PaymentChannelItem_ paymentChannel(PaymentChannel paymentChannel) {
        onMutation();
        this.paymentChannel = paymentChannel;
        return this;
    }

    public PaymentChannelItem_ channelType(int channelType) {
        onMutation();
        // No other method here sets channelType except reset, which zeroes it.
        this.channelType = channelType;
        return this;
    }

    public PaymentChannelItem_ hideSelectedMark(boolean hideSelectedMark) {
        onMutation();
        this.hideSelectedMark = hideSelectedMark;
        return this;
    }

    public PaymentChannelItem_ onChannelClick(Function1<? super String, Unit> onChannelClick) {
        onMutation();
        // Performs the same write as setOnValueChanged, with the concrete return type.
        this.onChannelClick = onChannelClick;
        return this;
    }

    @Override
    public PaymentChannelItem_ title(CharSequence title) {
        // Each short-named override from here on delegates to its set method and then returns this
        // as PaymentChannelItem_, so builder calls and concrete setters can be mixed in one chain.
        setTitle(title);
        return this;
    }

    @Override
    public PaymentChannelItem_ onValueChanged(Function1<? super String, Unit> onValueChanged) {
        setOnValueChanged(onValueChanged);
        return this;
    }

    @Override
    public PaymentChannelItem_ enabled(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    @Override
    public PaymentChannelItem_ style(PaymentChannel style) {
        setStyle(style);
        return this;
    }

    @Override
    public PaymentChannelItem_ selected(boolean selected) {
        setSelected(selected);
        return this;
    }
}
