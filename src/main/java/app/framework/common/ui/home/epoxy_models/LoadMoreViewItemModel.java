/*
 * Epoxy model for a footer inflated from the base_footer layout; it adds no fields of its own to
 * BookDetailBaseEpoxyModel. Binding, visibility and unbinding all defer to the superclass, and
 * only Epoxy's mutation checks are added around binding. The overrides that return
 * EpoxyModel<View> call the superclass and return this for chaining, and defaultId assigns the
 * fixed key loadMoreViewItem.
 */
package app.framework.common.ui.home.epoxy_models;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import app.framework.common.ui.bookdetail.epoxy_models.BookDetailBaseEpoxyModel;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.noveldawn.app.R;

public final class LoadMoreViewItemModel
        extends BookDetailBaseEpoxyModel
        implements GeneratedModel<View>,
        LoadMoreViewItemModelBuilder {

    @Override
    public void addTo(EpoxyController controller) {
        // There are no required fields, so nothing else is checked after the debug validation.
        super.addTo(controller);
        addWithDebugValidation(controller);

    }

    @Override
    public boolean equals(Object o) {
        // This class has no fields, so once both objects are of this class, equality is whatever
        // the superclass decides.
        if (o == this) {
            return true;
        }
        if (!(o instanceof LoadMoreViewItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only the superclass hash varies; the zero terms just multiply it by 31 four times.
        return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, View object, int totalModelCountInPack) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the "
                + "controller and being bound.", totalModelCountInPack);
    }

    @Override
    public void handlePostBind(View object, int totalModelCountInPack) {
        // Only the check runs here; no further call is made on the view after binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
                totalModelCountInPack);

    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
                                         View object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, View object) {
        super.onVisibilityChanged(
                percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void unbind(View object) {
        super.unbind(object);
    }

    @Override
    public int getDefaultLayout() {
        // Epoxy inflates this layout when no other layout has been set.
        return R.layout.base_footer;
    }

    @Override
    public EpoxyModel<View> reset() {

        super.reset();
        return this;
    }

    @Override
    public EpoxyModel<View> layout(@LayoutRes int layout) {
        // Unlike the programmatic grid model, this model accepts a different layout here.
        super.layout(layout);
        return this;
    }

    @Override
    public EpoxyModel<View> show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<View> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<View> hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<View> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<View> id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel<View> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel<View> id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public EpoxyModel<View> id(@Nullable CharSequence key,
                               @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel<View> id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel<View> spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public LoadMoreViewItemModel defaultId() {
        // Every instance gets the same key, so two footers added to one controller would share an
        // id.
        super.id("loadMoreViewItem");
        return this;
    }

    @Override
    public String toString() {
        // Only the superclass adds detail, since this class has no fields.
        return "LoadMoreViewItem_{}" + super.toString();
    }
}
