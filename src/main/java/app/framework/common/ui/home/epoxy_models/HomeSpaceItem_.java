/*
 * Epoxy model for a blank spacer row on the home list, drawn from the home_item_space layout. It
 * adds no fields to BookDetailHolderEpoxyModel, so equality and hashing rest wholly on the
 * superclass. Each overridden builder method calls the superclass and returns this, so calls for
 * id, span size and visibility can be chained. The pre-bind and post-bind hooks use Epoxy's
 * validation to catch a model that changed after it was added to a controller.
 */
package app.framework.common.ui.home.epoxy_models;

import android.view.View;

import app.framework.common.ui.bookdetail.epoxy_models.BookDetailHolderEpoxyModel;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import com.noveldawn.app.R;

public final class HomeSpaceItem_ extends BookDetailHolderEpoxyModel implements GeneratedModel, HomeSpaceItemModel {
    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // After the normal add, Epoxy's debug validation is run on the same controller.
        addWithDebugValidation(epoxyController);
    }

    /**
     * withKey and withSpanSize return HomeSpaceItem_, so a chain keeps the concrete type; the
     * overrides below return only EpoxyModel.
     */
    public final HomeSpaceItem_ withKey(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public final HomeSpaceItem_ withSpanSize(SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HomeSpaceItem_)) {
            return false;
        }
        // Two spacers are equal only when both are this class and the superclass also finds them
        // equal.
        if (!super.equals(obj)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With no fields of its own, each step only multiplies by 31. For a super hash of 1 the
        // result is 31^4 = 923521, and larger values wrap in int arithmetic.
        return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.home_item_space;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        View view = (View) obj;
        // position goes into the check so a failure can name the row being bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        View view = (View) obj;
        // The same check runs again after binding to catch changes made during the bind itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void unbind(View obj) {
        // unbind and the visibility callbacks only narrow the holder to View and pass it on
        // unchanged.
        super.unbind((View) obj);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, View obj) {
        super.onVisibilityStateChanged(visibilityState, (View) obj);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, View obj) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (View) obj);
    }

    @Override
    public final EpoxyModel id(long id) {
        // The id, layout, show, hide, reset and span overloads all forward to the superclass and
        // return this for chaining.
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
        // The class tag and its empty field list are put in front of the superclass text.
        return "HomeSpaceItem_{}" + super.toString();
    }
}
