/*
 * Describes one full-width MissionPointStoreItem row that shows a BenefitItem and carries an
 * optional listener with no arguments. addTo throws unless bit 0 of assignedAttributes is set.
 * bind copies the item and the listener to a view built in code, and unbind clears the listener.
 * Rebinding over a previous model of the same type pushes only what changed. Before and after
 * binding, the model is checked for changes made since it was added, and then afterPropsSet runs
 * on the view.
 */
package app.framework.common.ui.rewards.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import app.model.BenefitItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import util.HashUtil;

/**
 * Builder for {@link app.framework.common.ui.rewards.epoxy.MissionPointStoreItem}.
 */
public final class MissionPointStoreItemModel
    extends EpoxyModel<MissionPointStoreItem>
    implements GeneratedModel<Object> {

    /**
     * Bit 0 marks daily as assigned, and addTo requires it.
     */
    public final BitSet assignedAttributes = new BitSet(2);
    /**
     * Only its nullness counts in equals, hashCode and diff binding.
     */
    public Function0<Unit> pointStoreListener = null;
    public BenefitItem daily;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state at add time, which the two bind hooks compare against.
        addWithDebugValidation(controller);
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for daily");
        }
    }

    @Override
    public void bind(MissionPointStoreItem object) {
        super.bind(object);
        object.daily = daily;
        object.setPointStoreListener(pointStoreListener);
    }

    @Override
    public void handlePostBind(final Object object, int position) {
        // Throws if bind altered the model, and only then calls afterPropsSet so the view sees
        // both values at once.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
            position);
        ((MissionPointStoreItem) object).afterPropsSet();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, final Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
            position);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, MissionPointStoreItem view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
        int totalVisibleHeight, int totalVisibleWidth, MissionPointStoreItem view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalVisibleHeight,
            totalVisibleWidth, view);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always the full span count, so the row fills its grid line.
        return totalSpanCount;
    }

    @Override
    public View buildView(ViewGroup parent) {
        // Full width and wrapped height, built in code from the parent's context.
        MissionPointStoreItem view = new MissionPointStoreItem(parent.getContext());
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
    public EpoxyModel<MissionPointStoreItem> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<MissionPointStoreItem> show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<MissionPointStoreItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<MissionPointStoreItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public int getDefaultLayout() {
        // No layout resource backs this view, so this method and layout() both throw.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public EpoxyModel<MissionPointStoreItem> layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EpoxyModel<MissionPointStoreItem> spanSizeOverride(
        @org.jetbrains.annotations.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    public MissionPointStoreItemModel setDefaultId() {
        // Every model given this id shares the same string, so a list can hold only one such row
        // before the ids clash.
        super.id("missionDaily_store_points");
        return this;
    }

    @Override
    public EpoxyModel<MissionPointStoreItem> id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel<MissionPointStoreItem> id(long key, long value) {
        super.id(key, value);
        return this;
    }

    @Override
    public EpoxyModel<MissionPointStoreItem> id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<MissionPointStoreItem> id(CharSequence key, long value) {
        super.id(key, value);
        return this;
    }

    @Override
    public EpoxyModel<MissionPointStoreItem> id(CharSequence key, CharSequence... value) {
        super.id(key, value);
        return this;
    }

    @Override
    public void unbind(MissionPointStoreItem object) {
        super.unbind(object);
        // Clearing the listener stops a recycled view from keeping this model's callback.
        object.setPointStoreListener(null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bind(MissionPointStoreItem object, EpoxyModel previousModel) {
        // A model of another type gives no basis for comparison, so the full bind applies
        // everything.
        if (!(previousModel instanceof MissionPointStoreItemModel)) {
            bind(object);
            return;
        }

        MissionPointStoreItemModel that = (MissionPointStoreItemModel) previousModel;
        super.bind(object);
        // daily is pushed only if it differs from the previous value, with null handled on either
        // side.
        if ((daily != null ? !daily.equals(that.daily) : that.daily != null)) {
            object.daily = daily;
        }
        // Reapplied only when the listener switches between null and non-null. A replaced non-null
        // listener is not pushed.
        if ((pointStoreListener == null) != (that.pointStoreListener == null)) {
            object.setPointStoreListener(pointStoreListener);
        }
    }

    @Override
    public String toString() {
        return "MissionPointStoreItemModel_{"
            + "daily_BenefitItem=" + daily
            + "}"
            + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MissionPointStoreItemModel)) return false;
        if (!super.equals(o)) return false;

        MissionPointStoreItemModel that = (MissionPointStoreItemModel) o;

        // daily is compared with BenefitItem's equals, and the listener only by nullness.
        if (daily != null ? !daily.equals(that.daily) : that.daily != null) return false;
        if ((pointStoreListener == null) != (that.pointStoreListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        result = 31 * (result + (daily != null ? daily.hashCode() : 0));
        // The listener adds 0 or 1. With daily and the listener both null, the result is 31*c,
        // where c is the combined base hash.
        result = result + (pointStoreListener != null ? 1 : 0);
        return result;
    }

    @Override
    public EpoxyModel<MissionPointStoreItem> reset() {
        // With bit 0 cleared, addTo throws until bit 0 is set again.
        assignedAttributes.clear();
        daily = null;
        pointStoreListener = null;
        super.reset();
        return this;
    }
}
