/*
 * Epoxy list model for a row drawn from layout payment_item_channel_dialog_title, whose only own
 * state is the currentMode flag. Epoxy calls addTo during a controller build, then calls
 * handlePreBind and handlePostBind around each bind. Both hooks check that hashCode still equals
 * the value taken at add time, so currentMode must be set before adding. equals and hashCode
 * combine the base result with currentMode, reset clears the flag, and the remaining overrides
 * forward to the base and return this.
 */
package app.framework.common.ui.payment.epoxy_models;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.noveldawn.app.R;

public class PaymentChannelTitleDialogItem_ extends PaymentChannelTitleDialogItem implements GeneratedModel<ViewBindingHolder> {

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the add-time hashCode that the two bind hooks compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, final ViewBindingHolder holder, final int position) {
        // Throws through Epoxy when currentMode or the base state changed between adding and
        // binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void handlePostBind(final ViewBindingHolder holder, final int position) {
        // Runs after the bind, catching a write to currentMode made during the bind itself.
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
        if (!(o instanceof PaymentChannelTitleDialogItem_)) {
            return false;
        }
        // The base class's equality must hold before currentMode is compared.
        if (!super.equals(o)) {
            return false;
        }
        PaymentChannelTitleDialogItem_ that = (PaymentChannelTitleDialogItem_) o;
        return currentMode == that.currentMode;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // four unset attribute slots, each hashing as 0
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        // Example: with a base hash of 0, the four empty steps stay 0 and currentMode true adds 1.
        // With a base hash of 1, the result is 31^5 + 1 = 28629152.
        result = 31 * result + (currentMode ? 1 : 0);
        return result;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.payment_item_channel_dialog_title;
    }

    @Override
    public EpoxyModel<ViewBindingHolder> id(long id) {
        // Each id overload forwards to the base and returns this as EpoxyModel, so a chain
        // continues on the base type.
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
        return "PaymentChannelTitleDialogItem_{"
                + "onlyOneChannel=" + currentMode
                + "}"
                + super.toString();
    }

    @Override
    public EpoxyModel<ViewBindingHolder> reset() {
        // currentMode goes back to false before the base reset.
        currentMode = false;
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
