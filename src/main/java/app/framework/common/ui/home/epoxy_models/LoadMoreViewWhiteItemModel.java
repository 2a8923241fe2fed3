/*
 * Describes a footer row in an Epoxy list that carries no data of its own and inflates
 * R.layout.base_footer_white. With no properties, binding, visibility callbacks and unbind only
 * forward to the superclass, and two instances compare equal whenever the superclass considers
 * them equal. The id, span and visibility methods return this so they can be chained, and
 * withLoadMoreId supplies a fixed id.
 */
package app.framework.common.ui.home.epoxy_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.noveldawn.app.R;

import app.framework.common.ui.bookdetail.epoxy_models.BookDetailHolderEpoxyModel;

import java.util.Objects;

public final class LoadMoreViewWhiteItemModel extends BookDetailHolderEpoxyModel implements GeneratedModel, ItemModelBuilder {

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LoadMoreViewWhiteItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // The cast only checks the type. With no fields there is nothing more to compare, so any
        // instance that passes super.equals matches.
        Objects.requireNonNull((LoadMoreViewWhiteItemModel) obj);
        return true;
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        View view = (View) obj;
        // Only checks that no setter changed the model during bind; the footer view needs no extra
        // step afterwards.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, View obj) {
        super.onVisibilityChanged(f, f2, i, i2, (View) obj);
    }

    @Override
    public final void onVisibilityStateChanged(int i, View obj) {
        super.onVisibilityStateChanged(i, (View) obj);
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        View view = (View) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LoadMoreViewWhiteItem_{}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public final void unbind(View obj) {
        super.unbind((View) obj);
    }

    /**
     * Unlike models that build their views in code, this one inflates a layout resource, so
     * layout(int) below is allowed.
     */
    @Override
    public final int getDefaultLayout() {
        return R.layout.base_footer_white;
    }

    @Override
    public final int hashCode() {
        // With no properties, the hash is just the superclass hash run through fixed multipliers,
        // so models that are equal still hash alike.
        return ((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31;
    }

    @Override
    public final EpoxyModel reset() {
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel id(Number[] numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public final EpoxyModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public final EpoxyModel layout(int i) {
        super.layout(i);
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    /**
     * Every instance gets the same string id, so two such footers added in one build would share
     * that id.
     */
    public final LoadMoreViewWhiteItemModel withLoadMoreId() {
        super.id("loadMoreViewWhiteItem");
        return this;
    }

    /**
     * Typed wrapper, so chained calls keep returning LoadMoreViewWhiteItemModel.
     */
    public final LoadMoreViewWhiteItemModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }
}
