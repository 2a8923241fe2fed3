/*
 * Places one full-width DetailCatalogItem, built in code, into an Epoxy controller's list and
 * passes it a Book and a no-argument callback. Callers set fields through the chained setters,
 * each of which calls onMutation before storing, and then add the model. addTo rejects a model
 * whose book was never set. Binding writes the fields onto the view, either all of them or only
 * those that differ from the previous model at the same position. handlePostBind then calls
 * bindView, so the view redraws from fields that are already in place.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import app.model.Book;

import util.HashUtil;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DetailCatalogItemModel extends com.airbnb.epoxy.EpoxyModel<app.framework.common.ui.bookdetail.epoxy_models.DetailCatalogItem> implements GeneratedModel<app.framework.common.ui.bookdetail.epoxy_models.DetailCatalogItem>, DetailCatalogItemModelBuilder {
    /**
     * Records which setters have run. Bit 0 is set by book() and checked by addTo, and reset()
     * clears it.
     */
    public final BitSet assignedFields = new BitSet(2);

    /**
     * Required field. bind assigns this same reference to the view's book field.
     */
    public Book book;

    /**
     * Optional field. equals, hashCode and the partial bind look only at whether it is null, so
     * one non-null lambda replaced by another counts as unchanged.
     */
    public Function0<Unit> listener = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Checked after the model is handed to the controller, so a model without a book fails
        // here when it is added rather than binding a null book later.
        if (!assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    @Override
    public View buildView(ViewGroup parent) {
        app.framework.common.ui.bookdetail.epoxy_models.DetailCatalogItem v = new app.framework.common.ui.bookdetail.epoxy_models.DetailCatalogItem(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the item fills the row's width and sizes
        // its own height.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return v;
    }

    @Override
    public void bind(app.framework.common.ui.bookdetail.epoxy_models.DetailCatalogItem object) {
        super.bind(object);
        object.book = book;
        object.setListener(listener);
    }

    @Override
    public void bind(app.framework.common.ui.bookdetail.epoxy_models.DetailCatalogItem object,
                     EpoxyModel previousModel) {
        // A previous model of another class says nothing about the view's current state, so every
        // field is applied as in the full bind.
        if (!(previousModel instanceof app.framework.common.ui.bookdetail.epoxy_models.DetailCatalogItemModel)) {
            super.bind(object);
            object.book = book;
            object.setListener(listener);
            return;
        }
        app.framework.common.ui.bookdetail.epoxy_models.DetailCatalogItemModel that = (app.framework.common.ui.bookdetail.epoxy_models.DetailCatalogItemModel) previousModel;
        super.bind(object);
        // The view's book is replaced only when the new value is not equal to the old one. A Book
        // that is equal but a different instance leaves the earlier instance on the view.
        if (book != null ? !book.equals(that.book) : that.book != null) {
            object.book = book;
        }
        // The setter runs only when exactly one of the two listeners is null, which is the same
        // rule equals uses.
        if ((listener == null) != (that.listener == null)) {
            object.setListener(listener);
        }
    }

    @Override
    public void unbind(app.framework.common.ui.bookdetail.epoxy_models.DetailCatalogItem object) {
        super.unbind(object);
        // Clearing the callback on unbind means a recycled view holds no reference to the listener
        // of a model it no longer shows.
        object.setListener(null);
    }

    @Override
    public EpoxyModel<DetailCatalogItem> reset() {
        // Returns the model to its unset state. addTo throws again until book() is called.
        assignedFields.clear();
        book = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof app.framework.common.ui.bookdetail.epoxy_models.DetailCatalogItemModel)) {
            return false;
        }
        // Base-model state is compared first, then the same fields that bind applies.
        if (!super.equals(o)) {
            return false;
        }
        app.framework.common.ui.bookdetail.epoxy_models.DetailCatalogItemModel that = (app.framework.common.ui.bookdetail.epoxy_models.DetailCatalogItemModel) o;
        if (book != null ? !book.equals(that.book) : that.book != null) {
            return false;
        }
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The base hash is passed through HashUtil.combine with fixed arguments. book's hash is
        // then added, and the listener adds only 1 or 0 by nullness, which keeps the hash
        // consistent with equals.
        int result = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        result = result + (book != null ? book.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DetailCatalogItemModel_{");
        builder.append("book_Book=");
        builder.append(book);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position,
                           int itemCount) {
        // Returning the full span count makes the item take a whole row in a grid.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public EpoxyModel<DetailCatalogItem> show() {
        // show, hide and the id overloads only forward to the base class and return this, so they
        // can be chained.
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<DetailCatalogItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<DetailCatalogItem> hide() {
        super.hide();
        return this;
    }

    @NonNull
    public app.framework.common.ui.bookdetail.epoxy_models.DetailCatalogItemModelBuilder book(
            @NonNull Book datas) {
        // The bit is set and onMutation called before the assignment, so the base class can see
        // the model being changed after it was added to a controller.
        assignedFields.set(0);
        onMutation();
        this.book = datas;
        return this;
    }

    @NonNull
    public app.framework.common.ui.bookdetail.epoxy_models.DetailCatalogItemModelBuilder listener(
            @Nullable Function0<Unit> listener) {
        // Leaves assignedFields untouched because a listener is optional.
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
                                         @NonNull app.framework.common.ui.bookdetail.epoxy_models.DetailCatalogItem view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, @NonNull app.framework.common.ui.bookdetail.epoxy_models.DetailCatalogItem view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public EpoxyModel<DetailCatalogItem> spanSizeOverride(
            @Nullable SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public EpoxyModel<DetailCatalogItem>
    id(long id) {
        // The id is what Epoxy uses to match this model with the one it replaces on the next
        // build.
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<DetailCatalogItem>
    id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel<DetailCatalogItem>
    id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel<DetailCatalogItem>
    id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel<DetailCatalogItem>
    id(@Nullable CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public EpoxyModel<DetailCatalogItem>
    id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel<DetailCatalogItem>
    layout(@LayoutRes int arg0) {
        // Like getDefaultLayout, picking a layout is refused because the view is constructed in
        // code.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

/**
 * Builder-typed form of spanSizeOverride, for use inside a builder chain.
 */
public app.framework.common.ui.bookdetail.epoxy_models.DetailCatalogItemModelBuilder withSpanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
super.spanSizeOverride(spanSizeOverride);
return this;
}

    public app.framework.common.ui.bookdetail.epoxy_models.DetailCatalogItemModelBuilder withDefaultId() {
        // Every model that calls this gets the same string id, so it fits a list with one such
        // item.
        super.id("detailCatalogItem");
        return this;
    }

    @Override
    public void handlePostBind(app.framework.common.ui.bookdetail.epoxy_models.DetailCatalogItem object,
                               int index) {
        // The model is checked again for changes made while binding. Only then does bindView run,
        // after the bind methods have assigned every field it reads.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
        object.bindView();
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, app.framework.common.ui.bookdetail.epoxy_models.DetailCatalogItem object,
                  int index) {
        // Verifies that the model was not altered between being added to the controller and this
        // bind, identifying it by position index.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
    }
}
