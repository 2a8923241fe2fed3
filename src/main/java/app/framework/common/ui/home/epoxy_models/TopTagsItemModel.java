/*
 * Describes one top-tags row for an Epoxy list. A caller sets a StoreRecommend, which is required,
 * and an optional listener that takes a String; the model then builds a TopTagsItem view in code
 * at the parent's full width. A full bind copies both values onto the view, a rebind copies only
 * what differs from the previous model, and afterwards the view draws its tags through renderTags.
 * addTo rejects the model unless recommend was set since the last reset.
 */
package app.framework.common.ui.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import util.HashUtil;
import kotlin.jvm.functions.Function1;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import app.model.StoreRecommend;
import kotlin.Unit;

import java.util.BitSet;
import java.util.Objects;

public final class TopTagsItemModel extends EpoxyModel<TopTagsItem> implements GeneratedModel<TopTagsItem>, TopTagsItemModelBuilder {
    /**
     * Only bit 0 is used; recommend() raises it, addTo checks it and reset clears it.
     */
    public final BitSet requiredFlags = new BitSet(2);

    public StoreRecommend recommend;
    /**
     * Optional, and equals, hashCode and the diffing bind compare it only as null or non-null.
     */
    public Function1<? super String, Unit> listener = null;

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // recommend(null) still passes, because only the bit is tested and not the value.
        if (!requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for recommend");
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        TopTagsItem v = new TopTagsItem(parent.getContext());
        // Full parent width with content height, unlike the wrap-content size of the ranking item.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public final void bind(TopTagsItem object) {
        super.bind(object);
        object.setListener(listener);
        object.recommend = recommend;
    }

    @Override
    public final void bind(TopTagsItem object, EpoxyModel<?> previousModel) {
        // A previous model of another type leaves nothing to diff against, so the full bind copies
        // both values.
        if (!(previousModel instanceof TopTagsItemModel)) {
            bind(object);
            return;
        }
        TopTagsItemModel that = (TopTagsItemModel) previousModel;
        super.bind(object);
        // The listener is swapped only when exactly one side has one, so replacing one non-null
        // listener with another leaves the view's current listener in place.
        if ((this.listener == null) != (that.listener == null)) {
            object.setListener(this.listener);
        }
        if ((recommend != null ? !recommend.equals(that.recommend) : that.recommend != null)) {
            object.recommend = recommend;
        }
    }

    @Override
    public final void unbind(TopTagsItem object) {
        super.unbind(object);
        // Only the listener is dropped, so a recycled view cannot call back; recommend stays on
        // the view until the next bind.
        object.setListener(null);
    }

    @Override
    public final EpoxyModel<TopTagsItem> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel<TopTagsItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final EpoxyModel<TopTagsItem> id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel<TopTagsItem> id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel<TopTagsItem> id(CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public final EpoxyModel<TopTagsItem> id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel<TopTagsItem> layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Returns TopTagsItemModel rather than EpoxyModel, so recommend() and listener() can follow in
     * a chain.
     */
    public final TopTagsItemModel idText(CharSequence id) {
        super.id(id);
        return this;
    }

    public final TopTagsItemModel spanSize(SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public final EpoxyModel<TopTagsItem> show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel<TopTagsItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel<TopTagsItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel<TopTagsItem> spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public final void handlePostBind(TopTagsItem boundObject, int position) {
        // Runs after bind has set recommend and the listener, so renderTags draws from the current
        // values; the check first throws if the model changed after it was added.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        boundObject.renderTags();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, TopTagsItem boundObject, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TopTagsItem boundObject) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, boundObject);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, TopTagsItem boundObject) {
        super.onVisibilityStateChanged(visibilityState, boundObject);
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes the full row, so in a 3-column grid this returns 3.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel<TopTagsItem> reset() {
        // Clearing the bit means a reused model must have recommend set again before addTo accepts
        // it.
        requiredFlags.clear();
        recommend = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int hashCode() {
        // Covers the same fields that equals compares, with the listener counted only as present
        // or absent, so the state check at bind time notices a changed recommend.
        int result = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        result = result + (recommend != null ? recommend.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TopTagsItemModel)) return false;
        if (!super.equals(o)) return false;
        TopTagsItemModel that = (TopTagsItemModel) o;
        Objects.requireNonNull(that);
        if ((listener == null) != (that.listener == null)) return false;
        if (recommend != null ? !recommend.equals(that.recommend) : that.recommend != null) return false;
        return true;
    }

    @Override
    public final String toString() {
        return "TopTagsItemModel_{"
                + "recommend_StoreRecommend=" + recommend
                + "}"
                + super.toString();
    }

    public final TopTagsItemModel listener(Function1<? super String, Unit> func) {
        // No required bit here; onMutation runs before the assignment so the base class can reject
        // changes after the model was added.
        onMutation();
        this.listener = func;
        return this;
    }

    public final TopTagsItemModel recommend(StoreRecommend recommend) {
        requiredFlags.set(0);
        onMutation();
        this.recommend = recommend;
        return this;
    }
}
