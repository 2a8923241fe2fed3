/*
 * Defines the Epoxy model for the end-page gift share row, extending EndBookGiftShareItem. It adds
 * only one settable field: a callback that receives an Integer. The builder setter, a constant
 * default id and value equality let an EpoxyController diff the row between builds. Epoxy stores
 * the model's hashCode when the model is added and rechecks it around binding. Because the
 * listener is the only field this class mixes into equals and hashCode, any other mutable state
 * added later must be included there too.
 */
package app.framework.common.ui.reader.end.epoxy_model;

import util.HashUtil;

import kotlin.jvm.functions.Function1;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.noveldawn.app.R;

import kotlin.Unit;

public class EndBookGiftShareItem_ extends EndBookGiftShareItem implements GeneratedModel<ViewBindingHolder>, EndBookGiftShareItemBuilder {

    public final EndBookGiftShareItemBuilder shareListener(Function1<? super Integer, Unit> listener) {
        // Marks the model as mutated before the change, so Epoxy can tell when the callback is
        // replaced after the model was added to a controller.
        onMutation();
        this.listener = listener;
        return this;
    }

    public final EndBookGiftShareItemBuilder withDefaultId() {
        // Every model given this id carries the same constant string, so one controller build
        // should hold only one of them unless another id is set.
        super.id("endBookGiftShareItem");
        return this;
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> id(Number... keys) {
        super.id(keys);
        return this;
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> hide() {
        super.hide();
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        // Epoxy uses this layout unless layout(int) was called with a different resource.
        return R.layout.end_book_gift_vote_layout;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Captures the hash that the pre-bind and post-bind checks compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public final void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> spanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public final void handlePostBind(ViewBindingHolder object, int position) {
        // Fails if binding itself changed the model, for example by calling shareListener inside
        // bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, ViewBindingHolder object, int position) {
        // Fails if the listener or any superclass state changed between adding and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, ViewBindingHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> reset() {
        // Clears the callback so a reused model does not keep a listener from an earlier build.
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public final String toString() {
        // No fields of its own are printed, so the listener never appears in this text.
        return "EndBookGiftShareItem_{" +
                "}" +
                super.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EndBookGiftShareItem_)) return false;
        if (!super.equals(o)) return false;
        EndBookGiftShareItem_ that = (EndBookGiftShareItem_) o;
        // With no overridden equals on the callback, only the same instance matches, so a lambda
        // created anew on each build marks the row as changed.
        return (listener != null) ? listener.equals(that.listener) : that.listener == null;
    }

    @Override
    public final int hashCode() {
        // The listener hash is added to the combined starting value. For example, a start of 2 and
        // a listener hash of 7 give 9, and a null listener gives 2. A listener whose hash is 0
        // collides with null, but equals still tells them apart.
        int result = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        return result + (listener != null ? listener.hashCode() : 0);
    }
}
