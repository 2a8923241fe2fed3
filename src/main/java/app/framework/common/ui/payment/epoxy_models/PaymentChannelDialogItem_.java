/*
 * Epoxy list model for a row drawn from layout payment_item_channel_dialog, adding value equality
 * over channelIndex, selected and expanded on top of the PaymentChannelDialogItem base. Epoxy
 * calls addTo while a controller builds its list, then calls handlePreBind and handlePostBind
 * around each bind of the row. Both bind hooks compare the current hashCode with the one recorded
 * at add time, so the three fields must be settled by the time the model is added. reset puts the
 * fields back to their defaults, and the id, layout, span and visibility overrides only forward to
 * the base.
 */
package app.framework.common.ui.payment.epoxy_models;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.noveldawn.app.R;

public class PaymentChannelDialogItem_ extends PaymentChannelDialogItem implements GeneratedModel<ViewBindingHolder> {

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After super.addTo places the model in the controller, addWithDebugValidation records the
        // controller and the model's hashCode, giving the bind hooks below a baseline to compare
        // against.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, final ViewBindingHolder holder, final int position) {
        // Epoxy throws here if hashCode no longer equals the add-time value, so every field the
        // bind reads has to take part in hashCode.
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
        if (!(o instanceof PaymentChannelDialogItem_)) {
            return false;
        }
        // The base class's check runs first; only if it passes are the three row fields compared.
        if (!super.equals(o)) {
            return false;
        }
        PaymentChannelDialogItem_ that = (PaymentChannelDialogItem_) o;
        if (channelIndex != that.channelIndex) {
            return false;
        }
        if (selected != that.selected) {
            return false;
        }
        return expanded == that.expanded;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // six unset attribute slots, each hashing as 0
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        // Example with a base hash of 0: the six empty steps leave 0, channelIndex 2 gives 2,
        // selected true gives 31*2+1 = 63, and expanded false gives 31*63 = 1953. Larger values
        // wrap around on int overflow.
        result = 31 * result + channelIndex;
        result = 31 * result + (selected ? 1 : 0);
        result = 31 * result + (expanded ? 1 : 0);
        return result;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.payment_item_channel_dialog;
    }

    @Override
    public EpoxyModel<ViewBindingHolder> id(long id) {
        // Like the other id overloads below, this only forwards to the base and returns this typed
        // as EpoxyModel, so further chaining sees the base type.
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
        return "PaymentChannelDialogItem_{"
                + "paymentChannel=" + null
                + ", orderType=" + channelIndex
                + ", selected=" + selected
                + ", onlyOneChannel=" + expanded
                + "}"
                + super.toString();
    }

    @Override
    public EpoxyModel<ViewBindingHolder> reset() {
        // The three fields go back to 0 and false before the base reset runs.
        channelIndex = 0;
        selected = false;
        expanded = false;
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
}
