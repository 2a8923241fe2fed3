/*
 * Describes one full-width MissionToActiveCenterItem row whose only value is an optional listener
 * with no arguments. It has no required values, so addTo only registers the model. bind hands the
 * listener to a view built in code, and unbind clears it. The pre- and post-bind hooks check that
 * the model was not changed after being added before afterPropsSet runs. Equality, hashing and
 * diff binding look only at whether the listener is null.
 */
package app.framework.common.ui.rewards.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import util.HashUtil;

/**
 * Builder for {@link app.framework.common.ui.rewards.epoxy.MissionToActiveCenterItem}.
 */
public final class MissionToActiveCenterItemModel
    extends EpoxyModel<MissionToActiveCenterItem>
    implements GeneratedModel<Object>, MissionToActiveCenterItemModelBuilder {

    /**
     * Optional. Only whether it is null takes part in equals, hashCode and diff binding.
     */
    public Function0<Unit> toActiveCenterListener = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // No attribute checks follow, since this row has no required value.
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(MissionToActiveCenterItem object) {
        super.bind(object);
        object.setToActiveCenterListener(toActiveCenterListener);
    }

    @Override
    public void handlePostBind(final Object object, int position) {
        // Throws if bind changed the model, and only then lets the view finish setup through
        // afterPropsSet.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
            position);
        ((MissionToActiveCenterItem) object).afterPropsSet();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, final Object object, int position) {
        // Any setter call between addTo and binding is caught here, before the view is touched.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
            position);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
        MissionToActiveCenterItem view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
        int totalVisibleHeight, int totalVisibleWidth, MissionToActiveCenterItem view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalVisibleHeight,
            totalVisibleWidth, view);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every column: a grid of 2 spans gives 2.
        return totalSpanCount;
    }

    @Override
    public View buildView(ViewGroup parent) {
        // Built from the parent's context with full width and wrapped height.
        MissionToActiveCenterItem view = new MissionToActiveCenterItem(parent.getContext());
        view.setLayoutParams(
                new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public EpoxyModel<MissionToActiveCenterItem> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<MissionToActiveCenterItem> show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<MissionToActiveCenterItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<MissionToActiveCenterItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public int getDefaultLayout() {
        // The view is only ever built in code, so layout resources are refused here and in
        // layout().
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public EpoxyModel<MissionToActiveCenterItem> layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EpoxyModel<MissionToActiveCenterItem> spanSizeOverride(
        @org.jetbrains.annotations.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    public MissionToActiveCenterItemModelBuilder setDefaultId() {
        // All models using this default share one id, so a list holds at most one before the ids
        // clash.
        super.id("toActiveCenterItem");
        return this;
    }

    @Override
    public EpoxyModel<MissionToActiveCenterItem> id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel<MissionToActiveCenterItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel<MissionToActiveCenterItem> id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<MissionToActiveCenterItem> id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public EpoxyModel<MissionToActiveCenterItem> id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public void unbind(MissionToActiveCenterItem object) {
        super.unbind(object);
        // Clears the listener so a recycled view does not keep calling this model's callback.
        object.setToActiveCenterListener(null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bind(MissionToActiveCenterItem object, EpoxyModel previousModel) {
        // A model of another type gives nothing to compare, so the full bind sets the listener.
        if (!(previousModel instanceof MissionToActiveCenterItemModel)) {
            bind(object);
            return;
        }

        MissionToActiveCenterItemModel that = (MissionToActiveCenterItemModel) previousModel;
        super.bind(object);
        // Only a switch between null and non-null reapplies the listener. A different non-null
        // listener leaves the current one on the view.
        if ((toActiveCenterListener == null) != (that.toActiveCenterListener == null)) {
            object.setToActiveCenterListener(toActiveCenterListener);
        }
    }

    @Override
    public String toString() {
        // The listener is left out, so this prints empty braces followed by the base class's text.
        return "MissionToActiveCenterItemModel_{"
            + "}"
            + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MissionToActiveCenterItemModel)) return false;
        if (!super.equals(o)) return false;

        MissionToActiveCenterItemModel that = (MissionToActiveCenterItemModel) o;

        if ((toActiveCenterListener == null) != (that.toActiveCenterListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        // No other field follows, so the base hash c is not multiplied again: c with no listener,
        // c + 1 with one.
        result = result + (toActiveCenterListener != null ? 1 : 0);
        return result;
    }

    @Override
    public EpoxyModel<MissionToActiveCenterItem> reset() {
        // No bit set exists here, so clearing the listener is all the reset this row needs.
        toActiveCenterListener = null;
        super.reset();
        return this;
    }

    public MissionToActiveCenterItemModelBuilder setToActiveCenterListener(
        Function0 toActiveCenterListener) {
        // onMutation runs before the write, so a change to an already-added model is checked
        // before the listener moves. The parameter is a raw Function0.
        onMutation();
        this.toActiveCenterListener = toActiveCenterListener;
        return this;
    }
}
