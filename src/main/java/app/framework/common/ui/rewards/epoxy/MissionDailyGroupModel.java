/*
 * Describes one full-width MissionDailyGroup row for an Epoxy list. Callers set a title and a list
 * of child models, the controller adds the model, and Epoxy builds the view in code and binds both
 * values to it. Setters record each assigned value in a bit set, and addTo throws unless both were
 * given. The pre- and post-bind hooks check that the model was not changed after it was added, and
 * the post-bind hook then calls afterPropsSet. When a previous model of the same type is rebound,
 * only the values that differ are pushed to the view.
 */
package app.framework.common.ui.rewards.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.List;

import util.HashUtil;

/**
 * Builder for {@link app.framework.common.ui.rewards.epoxy.MissionDailyGroup}.
 */
public final class MissionDailyGroupModel
    extends EpoxyModel<MissionDailyGroup>
    implements GeneratedModel<Object>, MissionDailyGroupModelBuilder {

    /**
     * Bit 0 marks title and bit 1 marks models. Each setter sets its bit whatever the value, so
     * passing null still counts as assigned.
     */
    public final BitSet assignedAttributes = new BitSet(3);
    public String title;
    public List<? extends EpoxyModel<?>> models;

    @Override
    public void addTo(EpoxyController controller) {
        // The base class registers the model first, and addWithDebugValidation then records its
        // state so the bind hooks can spot later changes.
        super.addTo(controller);
        addWithDebugValidation(controller);
        // models is checked before title, so a model missing both values reports setModels.
        if (!assignedAttributes.get(1)) {
            throw new IllegalStateException("A value is required for setModels");
        }
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for title");
        }
    }

    @Override
    public void bind(MissionDailyGroup object) {
        super.bind(object);
        // A full bind always clears the daily listener, so a reused group view keeps no listener
        // from its earlier row.
        object.setDailyListener(null);
        object.setModels(models);
        object.title = title;
    }

    @Override
    public void handlePostBind(final Object object, int position) {
        // Runs after the values are applied. It throws if bind itself changed the model, and only
        // then lets the view finish its setup with every property in place.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
            position);
        ((MissionDailyGroup) object).afterPropsSet();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, final Object object, int position) {
        // Compares against the state recorded in addTo, so any setter call between adding and
        // binding throws here before the view is touched.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
            position);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, MissionDailyGroup view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
        int totalVisibleHeight, int totalVisibleWidth, MissionDailyGroup view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalVisibleHeight,
            totalVisibleWidth, view);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full count makes the row take every column: with 3 spans it gets all 3,
        // whatever its position.
        return totalSpanCount;
    }

    @Override
    public View buildView(ViewGroup parent) {
        // The view is built from the parent's context. It fills the parent's width and wraps its
        // height, and MarginLayoutParams lets margins apply to it.
        MissionDailyGroup view = new MissionDailyGroup(parent.getContext());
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
    public EpoxyModel<MissionDailyGroup> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<MissionDailyGroup> show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<MissionDailyGroup> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<MissionDailyGroup> hide() {
        super.hide();
        return this;
    }

    @Override
    public int getDefaultLayout() {
        // No layout resource exists and views come only from buildView, so both this method and
        // layout() throw.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public EpoxyModel<MissionDailyGroup> layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EpoxyModel<MissionDailyGroup> spanSizeOverride(
        @org.jetbrains.annotations.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    public MissionDailyGroupModelBuilder setId(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<MissionDailyGroup> id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<MissionDailyGroup> id(Number... ids) {
        super.id(ids);
        return this;
    }

    public MissionDailyGroupModelBuilder setModels(List models) {
        // onMutation runs before the field is written, so the base class can check a change to an
        // already-added model before any state moves.
        assignedAttributes.set(1);
        onMutation();
        this.models = models;
        return this;
    }

    public MissionDailyGroupModelBuilder setTitle(String title) {
        assignedAttributes.set(0);
        onMutation();
        this.title = title;
        return this;
    }

    @Override
    public EpoxyModel<MissionDailyGroup> id(long key, long value) {
        super.id(key, value);
        return this;
    }

    @Override
    public EpoxyModel<MissionDailyGroup> id(CharSequence key, long value) {
        super.id(key, value);
        return this;
    }

    @Override
    public EpoxyModel<MissionDailyGroup> id(CharSequence key, CharSequence... value) {
        super.id(key, value);
        return this;
    }

    @Override
    public void unbind(MissionDailyGroup object) {
        super.unbind(object);
        object.setDailyListener(null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bind(MissionDailyGroup object, EpoxyModel previousModel) {
        // A previous model of another type says nothing about the view's current values, so
        // everything is applied through a full bind.
        if (!(previousModel instanceof MissionDailyGroupModel)) {
            bind(object);
            return;
        }

        MissionDailyGroupModel that = (MissionDailyGroupModel) previousModel;
        super.bind(object);
        // Each value is pushed only if it differs from the previous model's, with null handled on
        // either side, so two null lists skip the call. This path leaves the daily listener as it
        // was.
        if ((models != null ? !models.equals(that.models) : that.models != null)) {
            object.setModels(models);
        }
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            object.title = title;
        }
    }

    @Override
    public String toString() {
        return "MissionDailyGroupModel_{"
            + "title_String=" + title
            + ", models_List=" + models
            + "}"
            + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MissionDailyGroupModel)) return false;
        if (!super.equals(o)) return false;

        MissionDailyGroupModel that = (MissionDailyGroupModel) o;

        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (models != null ? !models.equals(that.models) : that.models != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // With c as the combined base hash, result = 31*(c + titleHash), then 31*(that +
        // modelsHash). With both fields null this gives 31*31*c = 961*c.
        int result = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        result = 31 * (result + (title != null ? title.hashCode() : 0));
        result = 31 * (result + (models != null ? models.hashCode() : 0));
        return result;
    }

    @Override
    public EpoxyModel<MissionDailyGroup> reset() {
        // Clearing the bits means title and models must be set again before the next addTo, or it
        // throws.
        assignedAttributes.clear();
        title = null;
        models = null;
        super.reset();
        return this;
    }
}
