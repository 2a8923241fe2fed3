/*
 * Describes a full-width list row built around a ChannelsWithTitleItem view, which it creates in
 * code. The model feeds that view a required StoreRecommend and an optional callback taking two
 * Strings. addTo rejects the model unless recommend was set, which is tracked by bit 0 of
 * assignedAttributes. Binding writes the callback and the recommend field onto the view, and
 * handlePostBind follows with setupList. When a previous model of this type exists, the diffing
 * bind writes only what changed. unbind detaches the callback and the item touch listener.
 * equality depends on recommend's value and on whether a listener exists.
 */
package app.framework.common.ui.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import app.model.StoreRecommend;
import util.HashUtil;

public final class ChannelsWithTitleItemModel extends EpoxyModel implements GeneratedModel, ChannelsWithTitleItemModelBuilder {
    /**
     * Required data, assigned directly to the view's public recommend field in both bind paths.
     */
    public StoreRecommend recommend;

    // Bit 0 marks the required recommend attribute as set.
    public final BitSet assignedAttributes = new BitSet(2);

    /**
     * Optional callback with two String parameters. equals, hashCode and the diffing bind test
     * only whether it is null.
     */
    public kotlin.jvm.functions.Function2<? super String, ? super String, kotlin.Unit> listener = null;

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check happens after super.addTo and addWithDebugValidation. A model that never
        // called recommend fails with IllegalStateException.
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for recommend");
        }
    }

    @Override
    public final void bind(Object object) {
        ChannelsWithTitleItem channelsWithTitleItem = (ChannelsWithTitleItem) object;
        super.bind(channelsWithTitleItem);
        // Nothing here rebuilds the view's list. setupList runs afterwards, in handlePostBind.
        channelsWithTitleItem.setListener(listener);
        channelsWithTitleItem.recommend = recommend;
    }

    @Override
    public final View buildView(ViewGroup parent) {
        ChannelsWithTitleItem channelsWithTitleItem = new ChannelsWithTitleItem(parent.getContext());
        channelsWithTitleItem.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return channelsWithTitleItem;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ChannelsWithTitleItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ChannelsWithTitleItemModel that = (ChannelsWithTitleItemModel) o;
        // Null-safe comparison: both null counts as equal, and one null does not.
        if (recommend != null ? !recommend.equals(that.recommend) : that.recommend != null) {
            return false;
        }
        // Two different non-null callbacks compare as equal.
        return (listener == null) == (that.listener == null);
    }

    @Override
    public final void handlePostBind(final Object object, final int position) {
        ChannelsWithTitleItem channelsWithTitleItem = (ChannelsWithTitleItem) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // By this point bind has already stored the listener and recommend on the view.
        channelsWithTitleItem.setupList();
    }

    @Override
    public final int hashCode() {
        int result = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        // The hash depends on super.hashCode(), recommend's hash (0 when null) and 1 or 0 for the
        // listener. For example, recommend null and no listener gives combined * 31.
        return (result + (recommend != null ? recommend.hashCode() : 0)) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(final long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (ChannelsWithTitleItem) view);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object view) {
        super.onVisibilityStateChanged(visibilityState, (ChannelsWithTitleItem) view);
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing the bits means recommend must be set again before the next addTo.
        assignedAttributes.clear();
        recommend = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, final Object object, final int position) {
        ChannelsWithTitleItem channelsWithTitleItem = (ChannelsWithTitleItem) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final String toString() {
        return "ChannelsWithTitleItemModel_{" +
                "recommend_StoreRecommend=" + recommend +
                "}" + super.toString();
    }

    @Override
    public final void unbind(Object object) {
        ChannelsWithTitleItem channelsWithTitleItem = (ChannelsWithTitleItem) object;
        super.unbind(channelsWithTitleItem);
        // Detaches the callback and touch listener. recommend is left on the view until the next
        // bind overwrites it.
        channelsWithTitleItem.setListener(null);
        channelsWithTitleItem.removeItemTouchListener();
    }

    public final ChannelsWithTitleItemModel listener(kotlin.jvm.functions.Function2<? super String, ? super String, kotlin.Unit> listener) {
        // onMutation runs first, so the mutation check happens before the listener changes.
        onMutation();
        this.listener = listener;
        return this;
    }

    public final ChannelsWithTitleItemModel recommend(StoreRecommend recommend) {
        // Bit 0 is set even when the argument is null, so null satisfies the addTo check.
        assignedAttributes.set(0);
        onMutation();
        this.recommend = recommend;
        return this;
    }

    @Override
    public final EpoxyModel id(final Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel id(final long id1, final long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final EpoxyModel id(final CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final void bind(Object object, EpoxyModel previouslyBoundModel) {
        ChannelsWithTitleItem channelsWithTitleItem = (ChannelsWithTitleItem) object;
        // When the previous model is of a different type, there is nothing to diff against, and
        // both values are applied.
        if (!(previouslyBoundModel instanceof ChannelsWithTitleItemModel)) {
            super.bind(channelsWithTitleItem);
            channelsWithTitleItem.setListener(this.listener);
            channelsWithTitleItem.recommend = this.recommend;
        } else {
            ChannelsWithTitleItemModel that = (ChannelsWithTitleItemModel) previouslyBoundModel;
            super.bind(channelsWithTitleItem);
            kotlin.jvm.functions.Function2<? super String, ? super String, kotlin.Unit> listener = this.listener;
            // The callback is pushed only when its null state changes. A replacement non-null
            // callback is not re-sent.
            if ((listener == null) != (that.listener == null)) {
                channelsWithTitleItem.setListener(listener);
            }
            StoreRecommend recommend = this.recommend;
            StoreRecommend previousRecommend = that.recommend;
            // recommend is written only when the new value differs from the previous one under
            // null-safe equals.
            if (recommend != null ? !recommend.equals(previousRecommend) : previousRecommend != null) {
                channelsWithTitleItem.recommend = this.recommend;
            }
        }
    }

    @Override
    public final EpoxyModel id(final CharSequence key, final CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel id(final CharSequence key, final long id) {
        super.id(key, id);
        return this;
    }

    public final ChannelsWithTitleItemModel overrideSpanSize(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row fills every span. For example, a total of 3 returns 3.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        // The view is created in buildView, so a layout resource cannot be used.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * Same as id(CharSequence), but typed to return ChannelsWithTitleItemModel.
     */
    public final ChannelsWithTitleItemModel idText(CharSequence key) {
        super.id(key);
        return this;
    }
}
