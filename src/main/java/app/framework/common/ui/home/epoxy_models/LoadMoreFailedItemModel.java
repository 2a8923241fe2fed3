/*
 * Epoxy model for a load-more-failed row that holds no data of its own. It inflates
 * base_load_failed and leaves binding to BookDetailHolderEpoxyModel. Its overrides forward to the
 * base and return this for chaining. handlePreBind and handlePostBind check that the model was not
 * changed after being added or during binding. With no attributes, addTo has nothing to check,
 * equals compares only the type and the base's equals, and hashCode only scales the base hash.
 */
package app.framework.common.ui.home.epoxy_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.noveldawn.app.R;

import java.util.Objects;

public final class LoadMoreFailedItemModel extends app.framework.common.ui.bookdetail.epoxy_models.BookDetailHolderEpoxyModel implements GeneratedModel, LoadMoreFailedItemBuilder {
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }


    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LoadMoreFailedItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LoadMoreFailedItemModel that = (LoadMoreFailedItemModel) o;
        Objects.requireNonNull(that);
        // There are no fields of its own, so two instances are equal whenever the base equals says
        // so.
        return true;
    }

    @Override
    public final void handlePostBind(Object viewObject, int position) {
        android.view.View view = (android.view.View) viewObject;
        // Only validates; unlike the book row, nothing is called on the view after bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, View viewObject) {
        android.view.View view = (android.view.View) viewObject;
        // Forwards unchanged; this row adds no visibility handling.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, View viewObject) {
        android.view.View view = (android.view.View) viewObject;
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object viewObject, int position) {
        android.view.View view = (android.view.View) viewObject;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final String toString() {
        return new StringBuilder("LoadMoreFailedItem_{}")
                .append(super.toString()).toString();
    }

    @Override
    public final void unbind(View viewObject) {
        View view = (View) viewObject;
        // Nothing of its own to release; the base handles the view.
        super.unbind(view);
    }

    @Override
    public final EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key1, CharSequence[] otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        // Rows are inflated from this layout unless layout(int) gives the base a different
        // resource.
        return R.layout.base_load_failed;
    }

    @Override
    public final int hashCode() {
        // Multiplies the base hash by 31 four times, that is h times 923521 with int wraparound;
        // for h = 1 the result is 923521.
        int result = (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
        return result;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public final EpoxyModel reset() {
        // There are no fields to clear, so only the base state is reset.
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    public final LoadMoreFailedItemModel idText() {
        // Uses a fixed key, so every instance identified this way gets the same Epoxy id.
        super.id("loadMoreFailedItem");
        return this;
    }

    /**
     * Same as spanSizeOverride, but typed to this model for chaining.
     */
    public final LoadMoreFailedItemModel withSpanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }
}
