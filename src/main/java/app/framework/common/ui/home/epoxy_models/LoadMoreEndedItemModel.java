/*
 * Epoxy model for the "no more items" footer, which inflates R.layout.base_no_more into a plain
 * View. It has no data fields of its own, so equality, hashing and binding depend only on the
 * BookDetailBaseEpoxyModel superclass state. Chained setters return this. withLoadMoreEndedId
 * assigns a fixed id, and withSpanSizeOverride assigns a span callback with the concrete return
 * type. Pre- and post-bind hooks only check that the model was not changed after being added.
 */
package app.framework.common.ui.home.epoxy_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import app.framework.common.ui.bookdetail.epoxy_models.BookDetailBaseEpoxyModel;

import com.noveldawn.app.R;

/**
 * 加载结束提示的 EpoxyModel
 * @see LoadMoreEndedItemModelBuilder
 */
public final class LoadMoreEndedItemModel extends BookDetailBaseEpoxyModel implements GeneratedModel<Object>, LoadMoreEndedItemModelBuilder {

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, View view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, View view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void addTo(EpoxyController epoxyController){
        super.addTo(epoxyController);

        // With no required fields, adding only registers the model and runs Epoxy's debug
        // validation.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public EpoxyModel<View> id(long id){
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<View> id(Number... ids){
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel<View> id(long id1, long id2){
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel<View> id(CharSequence key){
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel<View> id(CharSequence key, CharSequence... keys){
        super.id(key, keys);
        return this;
    }

    @Override
    public EpoxyModel<View> id(CharSequence key, long id){
        super.id(key, id);
        return this;
    }

    @Override
    public EpoxyModel<View> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback){
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        // The layout id also serves as the inflated layout for every instance unless layout(int)
        // replaces it.
        return R.layout.base_no_more;
    }

    @Override
    public EpoxyModel<View> layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public EpoxyModel<View> show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<View> show(boolean shouldShow) {
        super.show(shouldShow);
        return this;
    }

    @Override
    public EpoxyModel<View> hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<View> reset() {
        super.reset();
        return this;
    }

    @Override
    public void unbind(View bookChannelFreeSpace) {
        super.unbind(bookChannelFreeSpace);
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        View view = (View) object;
        // Unlike views that bind themselves, nothing is pushed to the view after binding; only the
        // mutation check runs.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object object, final int position) {
        View view = (View) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public String toString() {
        return "LoadMoreEndedItem_{}" + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof LoadMoreEndedItemModel)) return false;
        // With no fields, two instances are equal exactly when the superclass says so.
        if(!super.equals(o)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        return result;
    }

    public LoadMoreEndedItemModel withLoadMoreEndedId() {
        // Every instance gets the same string id, so two of these added to one controller share an
        // id.
        super.id("loadMoreEndedItem");
        return this;
    }

    public LoadMoreEndedItemModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        // Same as spanSizeOverride, but it returns the concrete type for chaining.
        super.spanSizeOverride(callback);
        return this;
    }
}
