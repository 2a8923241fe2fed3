/*
 * Describes one full-width MissionDailyItem row holding a BenefitItem and an optional listener
 * that receives a BenefitItem. addTo throws unless bit 0 of assignedAttributes is set, and
 * setDaily is what sets it. bind gives the listener and item to a view built in code, and unbind
 * clears the listener. The pre- and post-bind hooks check that the model was not changed after
 * being added before afterPropsSet runs. Equality, hashing and diff binding treat the listener
 * only by whether it is null.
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
import kotlin.jvm.functions.Function1;
import util.HashUtil;

/**
 * Builder for {@link app.framework.common.ui.rewards.epoxy.MissionDailyItem}.
 */
public final class MissionDailyItemModel extends EpoxyModel<MissionDailyItem> implements GeneratedModel<Object> {
    /**
     * Only bit 0 is used, for daily. It is set even when daily is null.
     */
    public final BitSet assignedAttributes = new BitSet(2);
    /**
     * Only whether this is null takes part in equals, hashCode and diff binding, so swapping one
     * non-null listener for another counts as no change.
     */
    public Function1<? super BenefitItem, Unit> dailyListener = null;
    public BenefitItem daily;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for daily");
        }
    }

    @Override
    public void bind(MissionDailyItem object) {
        super.bind(object);
        object.setDailyListener(dailyListener);
        object.daily = daily;
    }

    @Override
    public void handlePostBind(final Object object, int position) {
        // Throws if bind altered the model, and only after that check does the view get
        // afterPropsSet.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
            position);
        ((MissionDailyItem) object).afterPropsSet();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, final Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
            position);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, MissionDailyItem view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
        int totalVisibleHeight, int totalVisibleWidth, MissionDailyItem view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalVisibleHeight,
            totalVisibleWidth, view);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Spans every column of the grid: with 4 spans it returns 4.
        return totalSpanCount;
    }

    @Override
    public View buildView(ViewGroup parent) {
        // Built from the parent's context with full width and wrapped height, since no layout
        // resource exists.
        MissionDailyItem view = new MissionDailyItem(parent.getContext());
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
    public EpoxyModel<MissionDailyItem> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<MissionDailyItem> show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<MissionDailyItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<MissionDailyItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public int getDefaultLayout() {
        // Views come only from buildView, so layout resources are refused here and in layout().
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public EpoxyModel<MissionDailyItem> layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EpoxyModel<MissionDailyItem> spanSizeOverride(
        @org.jetbrains.annotations.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * Returns this concrete type, so chained calls keep access to setDaily.
     */
    public MissionDailyItemModel setId(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<MissionDailyItem> id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<MissionDailyItem> id(Number... ids) {
        super.id(ids);
        return this;
    }

    public MissionDailyItemModel setDaily(BenefitItem daily) {
        assignedAttributes.set(0);
        // onMutation runs before the write, so a change to a model already added to a controller
        // is checked before daily moves.
        onMutation();
        this.daily = daily;
        return this;
    }

    @Override
    public EpoxyModel<MissionDailyItem> id(long key, long value) {
        super.id(key, value);
        return this;
    }

    @Override
    public EpoxyModel<MissionDailyItem> id(CharSequence key, long value) {
        super.id(key, value);
        return this;
    }

    @Override
    public EpoxyModel<MissionDailyItem> id(CharSequence key, CharSequence... value) {
        super.id(key, value);
        return this;
    }

    @Override
    public void unbind(MissionDailyItem object) {
        super.unbind(object);
        // Clearing the listener on unbind keeps a recycled view from holding this model's
        // listener.
        object.setDailyListener(null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bind(MissionDailyItem object, EpoxyModel previousModel) {
        if (!(previousModel instanceof MissionDailyItemModel)) {
            bind(object);
            return;
        }

        MissionDailyItemModel that = (MissionDailyItemModel) previousModel;
        super.bind(object);
        // The listener is reapplied only when it switches between null and non-null. A different
        // non-null listener leaves the one already on the view in place.
        if ((dailyListener == null) != (that.dailyListener == null)) {
            object.setDailyListener(dailyListener);
        }
        // daily is pushed only when it differs from the previous model's, using BenefitItem's
        // equals, with null handled on either side.
        if ((daily != null ? !daily.equals(that.daily) : that.daily != null)) {
            object.daily = daily;
        }
    }

    @Override
    public String toString() {
        return "MissionDailyItemModel_{"
            + "daily_BenefitItem=" + daily
            + "}"
            + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MissionDailyItemModel)) return false;
        if (!super.equals(o)) return false;

        MissionDailyItemModel that = (MissionDailyItemModel) o;

        if (daily != null ? !daily.equals(that.daily) : that.daily != null) return false;
        // Matches the diff bind: listeners only need to agree on being present or absent.
        if ((dailyListener == null) != (that.dailyListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        result = 31 * (result + (daily != null ? daily.hashCode() : 0));
        // The listener adds just 0 or 1, which keeps hashing in line with equals. With daily null
        // and a listener set, result = 31*c + 1, where c is the combined base hash.
        result = result + (dailyListener != null ? 1 : 0);
        return result;
    }

    @Override
    public EpoxyModel<MissionDailyItem> reset() {
        // With bit 0 cleared, daily must be set again before the next addTo.
        assignedAttributes.clear();
        daily = null;
        dailyListener = null;
        super.reset();
        return this;
    }
}
