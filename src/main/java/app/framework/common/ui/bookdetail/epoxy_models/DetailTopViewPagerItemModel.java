/*
 * Places one full-width DetailTopViewPagerItem, built in code, into an Epoxy controller's list and
 * hands it a BookDetailViewPagerInfo plus a selection callback taking an Integer and a String.
 * bookDetailViewPagerInfo must be set through its setter before addTo, which otherwise throws.
 * Binding copies the fields onto the view, either all of them or only those differing from the
 * previous model at that position. handlePostBind then calls setupViewPager, so the pager is built
 * from values already assigned. equals and hashCode compare the info by equals and the callback
 * only by whether it is null.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import app.model.BookDetailViewPagerInfo;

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
import kotlin.jvm.functions.Function2;

public final class DetailTopViewPagerItemModel extends com.airbnb.epoxy.EpoxyModel<app.framework.common.ui.bookdetail.epoxy_models.DetailTopViewPagerItem> implements GeneratedModel<app.framework.common.ui.bookdetail.epoxy_models.DetailTopViewPagerItem>, app.framework.common.ui.bookdetail.epoxy_models.DetailTopViewPagerItemModelBuilder {
    /**
     * Marks which setters have run. Only bit 0, set by bookDetailViewPagerInfo(), is read, in
     * addTo.
     */
    public final BitSet assignedFields = new BitSet(3);

    /**
     * Required field. The view's field receives this same reference on bind.
     */
    public BookDetailViewPagerInfo bookDetailViewPagerInfo;

    /**
     * Optional callback taking an Integer and a String. Equality and the partial bind consider
     * only whether it is null.
     */
    public Function2<? super Integer, ? super String, Unit> listenerSelect = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Checked once the model is added, so a model without pager info fails immediately instead
        // of reaching setupViewPager with null.
        if (!assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for bookDetailViewPagerInfo");
        }
    }

    @Override
    public View buildView(ViewGroup parent) {
        app.framework.common.ui.bookdetail.epoxy_models.DetailTopViewPagerItem v = new app.framework.common.ui.bookdetail.epoxy_models.DetailTopViewPagerItem(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the pager row is full width and sizes
        // its own height.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return v;
    }

    @Override
    public void bind(app.framework.common.ui.bookdetail.epoxy_models.DetailTopViewPagerItem object) {
        super.bind(object);
        object.bookDetailViewPagerInfo = bookDetailViewPagerInfo;
        // The view's plain listener has no field in this model. It is cleared on every full bind,
        // so a recycled view carries none over.
        object.setListener(null);
        object.setListenerSelect(listenerSelect);
    }

    @Override
    public void bind(app.framework.common.ui.bookdetail.epoxy_models.DetailTopViewPagerItem object,
                     com.airbnb.epoxy.EpoxyModel previousModel) {
        // A previous model of another class gives no basis for comparison, so every field is
        // written.
        if (!(previousModel instanceof app.framework.common.ui.bookdetail.epoxy_models.DetailTopViewPagerItemModel)) {
            super.bind(object);
            object.bookDetailViewPagerInfo = bookDetailViewPagerInfo;
            object.setListener(null);
            object.setListenerSelect(listenerSelect);
            return;
        }
        app.framework.common.ui.bookdetail.epoxy_models.DetailTopViewPagerItemModel that = (app.framework.common.ui.bookdetail.epoxy_models.DetailTopViewPagerItemModel) previousModel;
        super.bind(object);
        // The info is reassigned only when it is not equal to the previous model's info. An equal
        // but distinct instance leaves the old reference on the view.
        if (bookDetailViewPagerInfo != null ? !bookDetailViewPagerInfo.equals(that.bookDetailViewPagerInfo) : that.bookDetailViewPagerInfo != null) {
            object.bookDetailViewPagerInfo = bookDetailViewPagerInfo;
        }
        // The setter runs only when exactly one of the two callbacks is null. Replacing one
        // non-null lambda with another keeps the old one on the view.
        if ((listenerSelect == null) != (that.listenerSelect == null)) {
            object.setListenerSelect(listenerSelect);
        }
    }

    @Override
    public void unbind(app.framework.common.ui.bookdetail.epoxy_models.DetailTopViewPagerItem object) {
        // Both view listeners are nulled so a recycled view keeps no callbacks from this model.
        super.unbind(object);
        object.setListenerSelect(null);
        object.setListener(null);
    }

    @Override
    public EpoxyModel<DetailTopViewPagerItem> reset() {
        // Clears the assigned bits and fields, so addTo fails again until the info is supplied.
        assignedFields.clear();
        bookDetailViewPagerInfo = null;
        listenerSelect = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof app.framework.common.ui.bookdetail.epoxy_models.DetailTopViewPagerItemModel)) {
            return false;
        }
        // Base-model state is compared first, then the info by equals and the callback by
        // nullness.
        if (!super.equals(o)) {
            return false;
        }
        app.framework.common.ui.bookdetail.epoxy_models.DetailTopViewPagerItemModel that = (app.framework.common.ui.bookdetail.epoxy_models.DetailTopViewPagerItemModel) o;
        if (bookDetailViewPagerInfo != null ? !bookDetailViewPagerInfo.equals(that.bookDetailViewPagerInfo) : that.bookDetailViewPagerInfo != null) {
            return false;
        }
        if ((listenerSelect == null) != (that.listenerSelect == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from HashUtil.combine of the base hash and fixed arguments, adds the info's hash,
        // then folds in 1 or 0 for the callback's nullness.
        int result = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        result = result + (bookDetailViewPagerInfo != null ? bookDetailViewPagerInfo.hashCode() : 0);
        result = 31 * result + (listenerSelect != null ? 1 : 0);
        // the listener is always bound as null
        result = 31 * result;
        return result;
    }

    @Override
    public String toString() {
        // Only the pager info is printed. The callback does not appear.
        StringBuilder builder = new StringBuilder();
        builder.append("DetailTopViewPagerItemModel_{");
        builder.append("bookDetailViewPagerInfo_BookDetailViewPagerInfo=");
        builder.append(bookDetailViewPagerInfo);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public int getDefaultLayout() {
        // There is no layout resource, since buildView constructs the view in code.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position,
                           int itemCount) {
        // Takes the full span count, so the pager spans the whole row in a grid.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public EpoxyModel<DetailTopViewPagerItem> show() {
        // show, hide and the id overloads forward to the base class and return this so calls can
        // be chained.
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<DetailTopViewPagerItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<DetailTopViewPagerItem> hide() {
        super.hide();
        return this;
    }

    @NonNull
    public app.framework.common.ui.bookdetail.epoxy_models.DetailTopViewPagerItemModelBuilder bookDetailViewPagerInfo(
            @NonNull BookDetailViewPagerInfo datas) {
        // Sets the required bit and calls onMutation before storing, so the base class can notice
        // a change made after the model was added.
        assignedFields.set(0);
        onMutation();
        this.bookDetailViewPagerInfo = datas;
        return this;
    }

    @NonNull
    public app.framework.common.ui.bookdetail.epoxy_models.DetailTopViewPagerItemModelBuilder listenerSelect(
            @Nullable Function2<? super Integer, ? super String, Unit> listenerSelect) {
        // Optional, so no bit is set, but onMutation still runs because the callback's nullness
        // affects equals.
        onMutation();
        this.listenerSelect = listenerSelect;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
                                         @NonNull app.framework.common.ui.bookdetail.epoxy_models.DetailTopViewPagerItem view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, @NonNull app.framework.common.ui.bookdetail.epoxy_models.DetailTopViewPagerItem view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public EpoxyModel<DetailTopViewPagerItem> spanSizeOverride(
            @Nullable SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public EpoxyModel<DetailTopViewPagerItem>
    id(long id) {
        // The id is what Epoxy uses to pair this model with its replacement when the list is
        // rebuilt.
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<DetailTopViewPagerItem>
    id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel<DetailTopViewPagerItem>
    id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel<DetailTopViewPagerItem>
    id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel<DetailTopViewPagerItem>
    id(@Nullable CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public EpoxyModel<DetailTopViewPagerItem>
    id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel<DetailTopViewPagerItem>
    layout(@LayoutRes int arg0) {
        // Refused like getDefaultLayout, because the view is constructed in code rather than
        // inflated.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

/**
 * Builder-typed form of spanSizeOverride, usable inside a builder chain.
 */
public app.framework.common.ui.bookdetail.epoxy_models.DetailTopViewPagerItemModelBuilder withSpanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
super.spanSizeOverride(spanSizeOverride);
return this;
}

    public app.framework.common.ui.bookdetail.epoxy_models.DetailTopViewPagerItemModelBuilder withDefaultId() {
        // Every model calling this shares the same string id, so it fits a list with a single
        // pager item.
        super.id("detailTopViewPagerItem");
        return this;
    }

@Override
    public void handlePostBind(app.framework.common.ui.bookdetail.epoxy_models.DetailTopViewPagerItem object,
                                            int index) {
        // The model is rechecked after the bind methods have assigned the info and callbacks.
        // setupViewPager runs last because it depends on those assignments.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
        object.setupViewPager();
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, app.framework.common.ui.bookdetail.epoxy_models.DetailTopViewPagerItem object,
                      int index) {
        // Checks that nothing changed between adding the model and binding it, and reports the
        // position index if it did.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
    }
}
