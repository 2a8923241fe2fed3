/*
 * Describes a loading row for the book detail list. It inflates the book_detail_item_loading
 * layout through its BookDetailBaseEpoxyModel base and carries no fields of its own. Identity,
 * equality and hashing therefore rest on the base model alone. The pre- and post-bind hooks only
 * check that the model was not changed after being added to the controller.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.noveldawn.app.R;

import java.util.Objects;

public final class DetailLoadingItemModel extends BookDetailBaseEpoxyModel implements GeneratedModel, DetailLoadingItemModelBuilder {
    /**
     * There are no required attributes, so adding never fails on missing values here.
     */
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DetailLoadingItemModel) || !super.equals(obj)) {
            return false;
        }
        // obj is already known to be non-null after the instanceof test. With no fields of its
        // own, two models that super.equals accepts are equal.
        Objects.requireNonNull((DetailLoadingItemModel) obj);
        return true;
    }

    public void handlePostBind(Object obj, int i) {
        // No view rendering step follows here; the inflated layout is shown as is.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    public com.airbnb.epoxy.EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    /**
     * Visibility callbacks are forwarded unchanged to the base model.
     */
    public void onVisibilityChanged(float f, float f2, int i, int i2, View obj) {
        super.onVisibilityChanged(f, f2, i, i2, (View) obj);
    }

    public void onVisibilityStateChanged(int i, View obj) {
        super.onVisibilityStateChanged(i, (View) obj);
    }

    public com.airbnb.epoxy.EpoxyModel show() {
        super.show();
        return this;
    }

    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    public String toString() {
        StringBuilder c = new StringBuilder("DetailLoadingItem_{}");
        c.append(super.toString());
        return c.toString();
    }

    public void unbind(View obj) {
        super.unbind((View) obj);
    }

    public DetailLoadingItemModelBuilder withDefaultId() {
        // This fixed id is shared by every instance built with withDefaultId.
        super.id("detailLoadingItem");
        return this;
    }

    public com.airbnb.epoxy.EpoxyModel id(Number[] numberArr) {
        super.id(numberArr);
        return this;
    }

    public com.airbnb.epoxy.EpoxyModel show(boolean z) {
        super.show(z);
        return this;
    }

    public com.airbnb.epoxy.EpoxyModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    public com.airbnb.epoxy.EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public com.airbnb.epoxy.EpoxyModel id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    public com.airbnb.epoxy.EpoxyModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    public DetailLoadingItemModelBuilder setSpanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    public int getDefaultLayout() {
        // Unlike the models that build their view in code, this one has a real layout resource, so
        // layout(int) below passes through instead of throwing.
        return R.layout.book_detail_item_loading;
    }

    public int hashCode() {
        // Equals super.hashCode() * 31^4 with int overflow. For a base hash of 1 the result is
        // 923521, and because no field is folded in, the hash changes only when the base state
        // does.
        return (((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0;
    }

    public com.airbnb.epoxy.EpoxyModel hide() {
        super.hide();
        return this;
    }

    public com.airbnb.epoxy.EpoxyModel layout(int i) {
        // Passed through to the base model, which then uses this layout in place of
        // getDefaultLayout.
        super.layout(i);
        return this;
    }

    public com.airbnb.epoxy.EpoxyModel reset() {
        super.reset();
        return this;
    }

    public com.airbnb.epoxy.EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }
}
