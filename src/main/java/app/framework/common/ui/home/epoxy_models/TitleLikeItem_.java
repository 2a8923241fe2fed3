/*
 * Epoxy model for a title-like row in the home recommend list, drawn from
 * item_home_recommend_title_like and bound through a ViewBindingHolder. It adds no fields to
 * TitleLikeItem, so equality and hashing come from that class. The builder overrides call the
 * superclass and return this so calls can be chained. The bind hooks use Epoxy's validation to
 * catch a model that changed after it was added to a controller.
 */
package app.framework.common.ui.home.epoxy_models;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import com.noveldawn.app.R;

public class TitleLikeItem_ extends TitleLikeItem implements GeneratedModel, BookListItemModelMarker {
    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Epoxy's debug validation is run on the same controller after the normal add.
        addWithDebugValidation(epoxyController);
    }

    public final TitleLikeItem_ withMoreBooksId() {
        // Every instance built this way gets the same fixed id. Epoxy wants ids unique among the
        // models it shows, so a controller should add at most one such item per build.
        super.id((CharSequence) "MoreBooks");
        return this;
    }

    /**
     * Returns TitleLikeItem_ rather than EpoxyModel, so a chain keeps the concrete type.
     */
    public final TitleLikeItem_ withSpanSize(SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TitleLikeItem_)) {
            return false;
        }
        // Equal only when both are this class and TitleLikeItem also finds them equal.
        if (!super.equals(obj)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Only multiplies the super hash by 31 four times: a super hash of 2 gives 2 * 923521 =
        // 1847042, and larger values wrap in int arithmetic.
        return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.item_home_recommend_title_like;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        ViewBindingHolder holder = (ViewBindingHolder) obj;
        // position is passed so a failed check can name the row; the holder cast only fixes the
        // type.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        ViewBindingHolder holder = (ViewBindingHolder) obj;
        // Runs again after binding to catch changes made during the bind itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void unbind(ViewBindingHolder obj) {
        // unbind and both visibility callbacks pass the ViewBindingHolder to TitleLikeItem
        // unchanged.
        super.unbind((ViewBindingHolder) obj);
    }


    @Override
    public final void onVisibilityStateChanged(int visibilityState, ViewBindingHolder obj) {
        super.onVisibilityStateChanged(visibilityState, (ViewBindingHolder) obj);
    }


    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ViewBindingHolder obj) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (ViewBindingHolder) obj);
    }


    @Override
    public final EpoxyModel id(long id) {
        // Each id overload forwards to the superclass and returns this typed as EpoxyModel.
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public final EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    /**
     * layout, show, hide, reset and spanSizeOverride follow the same forward-and-return pattern.
     */
    @Override
    public final EpoxyModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel reset() {
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public final String toString() {
        // The class tag and its empty field list are put in front of the text from TitleLikeItem.
        return "TitleLikeItem_{}" + super.toString();
    }
}
