/*
 * Places one full-width DetailCopyRightItem, built in code, into an Epoxy controller's list and
 * gives it a Book, a Boolean-taking callback and a no-argument report callback. The model also
 * carries a showMore flag. The chained setters call onMutation before storing each value, and
 * addTo rejects the model if book was never set. Binding writes the book and both callbacks to the
 * view, either all at once or only what changed from the previous model. handlePostBind then calls
 * bindView, so the view renders from fields already in place. unbind clears both callbacks.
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
import kotlin.jvm.functions.Function1;

public final class DetailCopyRightItemModel extends com.airbnb.epoxy.EpoxyModel<app.framework.common.ui.bookdetail.epoxy_models.DetailCopyRightItem> implements GeneratedModel<app.framework.common.ui.bookdetail.epoxy_models.DetailCopyRightItem>, app.framework.common.ui.bookdetail.epoxy_models.DetailCopyRightItemModelBuilder {
    /**
     * Holds one bit per setter slot. Only bit 0, set by book(), is read, in addTo, and reset()
     * clears all of them.
     */
    public final BitSet assignedFields = new BitSet(4);

    /**
     * Required field. bind assigns this same reference to the view's book field.
     */
    public Book book;

    /**
     * Defaults to false. It takes part in equals, hashCode and toString, so changing it makes
     * Epoxy's diff report this model as changed.
     */
    public boolean showMore = false;

    /**
     * Optional callback that takes a Boolean. It is compared only by whether it is null.
     */
    public Function1<? super Boolean, Unit> listener = null;

    /**
     * Optional no-argument callback, passed to setListenerReport. Like listener, only its nullness
     * matters to equals, hashCode and the partial bind.
     */
    public Function0<Unit> listenerReport = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Runs after the model is handed to the controller, so a missing book fails when the model
        // is added instead of binding a null book.
        if (!assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    @Override
    public View buildView(ViewGroup parent) {
        app.framework.common.ui.bookdetail.epoxy_models.DetailCopyRightItem v = new app.framework.common.ui.bookdetail.epoxy_models.DetailCopyRightItem(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height chosen by the view.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return v;
    }

    @Override
    public void bind(app.framework.common.ui.bookdetail.epoxy_models.DetailCopyRightItem object) {
        // Full bind for a view with no known previous model. The report callback, book and
        // listener are always written, nulls included, so no value left over from an earlier model
        // remains.
        super.bind(object);
        object.setListenerReport(listenerReport);
        object.book = book;
        object.setListener(listener);
    }

    @Override
    public void bind(app.framework.common.ui.bookdetail.epoxy_models.DetailCopyRightItem object,
                     EpoxyModel previousModel) {
        // A previous model of another class tells nothing about what the view holds, so everything
        // is applied.
        if (!(previousModel instanceof app.framework.common.ui.bookdetail.epoxy_models.DetailCopyRightItemModel)) {
            super.bind(object);
            object.setListenerReport(listenerReport);
            object.book = book;
            object.setListener(listener);
            return;
        }
        app.framework.common.ui.bookdetail.epoxy_models.DetailCopyRightItemModel that = (app.framework.common.ui.bookdetail.epoxy_models.DetailCopyRightItemModel) previousModel;
        super.bind(object);
        // The report callback is re-set only when one side is null and the other is not. A
        // different non-null lambda leaves the old one on the view.
        if ((listenerReport == null) != (that.listenerReport == null)) {
            object.setListenerReport(listenerReport);
        }
        // book is reassigned only when it is not equal to the previous model's book.
        if (book != null ? !book.equals(that.book) : that.book != null) {
            object.book = book;
        }
        if (showMore != that.showMore) {
            // showMore is not applied to the view
        }
        // Same nullness-only comparison as the report callback.
        if ((listener == null) != (that.listener == null)) {
            object.setListener(listener);
        }
    }

    @Override
    public void unbind(app.framework.common.ui.bookdetail.epoxy_models.DetailCopyRightItem object) {
        // Both callbacks are nulled so a recycled view holds no reference to the previous model's
        // lambdas.
        super.unbind(object);
        object.setListener(null);
        object.setListenerReport(null);
    }

    @Override
    public EpoxyModel<DetailCopyRightItem> reset() {
        // Clears every field and the assigned bits, so addTo throws again until book() is set on
        // the reused model.
        assignedFields.clear();
        book = null;
        showMore = false;
        listener = null;
        listenerReport = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof app.framework.common.ui.bookdetail.epoxy_models.DetailCopyRightItemModel)) {
            return false;
        }
        // Base-model state is compared first, then book by equals, showMore by value and the two
        // callbacks by nullness.
        if (!super.equals(o)) {
            return false;
        }
        app.framework.common.ui.bookdetail.epoxy_models.DetailCopyRightItemModel that = (app.framework.common.ui.bookdetail.epoxy_models.DetailCopyRightItemModel) o;
        if (book != null ? !book.equals(that.book) : that.book != null) {
            return false;
        }
        if (showMore != that.showMore) {
            return false;
        }
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        if ((listenerReport == null) != (that.listenerReport == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from HashUtil.combine of the base hash and fixed arguments, then adds book's
        // hash. showMore and each callback then fold in 1 or 0. For example, with showMore true
        // and both callbacks null, the last three steps contribute 1, 0 and 0 after successive
        // multiplications by 31.
        int result = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        result = result + (book != null ? book.hashCode() : 0);
        result = 31 * result + (showMore ? 1 : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        result = 31 * result + (listenerReport != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only book and showMore are printed. The callbacks appear neither here nor by identity
        // anywhere in equality.
        StringBuilder builder = new StringBuilder();
        builder.append("DetailCopyRightItemModel_{");
        builder.append("book_Book=");
        builder.append(book);
        builder.append(", ");
        builder.append("showMore_Boolean=");
        builder.append(showMore);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public int getDefaultLayout() {
        // There is no layout resource, because buildView constructs the view directly.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position,
                           int itemCount) {
        // Always spans the full row in a grid.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public EpoxyModel<DetailCopyRightItem> show() {
        // show, hide and the id overloads forward to the base class and return this, so calls can
        // be chained.
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<DetailCopyRightItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<DetailCopyRightItem> hide() {
        super.hide();
        return this;
    }

    @NonNull
    public app.framework.common.ui.bookdetail.epoxy_models.DetailCopyRightItemModelBuilder book(
            @NonNull Book datas) {
        // The bit is set and onMutation runs before the field changes, so a change after the model
        // was added can be detected by the base class.
        assignedFields.set(0);
        onMutation();
        this.book = datas;
        return this;
    }

    @NonNull
    public app.framework.common.ui.bookdetail.epoxy_models.DetailCopyRightItemModelBuilder showMore(
            boolean showMore) {
        // Optional, so no bit is set. Changing it still goes through onMutation because it affects
        // equals.
        onMutation();
        this.showMore = showMore;
        return this;
    }

    @NonNull
    public app.framework.common.ui.bookdetail.epoxy_models.DetailCopyRightItemModelBuilder listener(
            @Nullable Function1<? super Boolean, Unit> listener) {
        // Optional callback, so no bit is recorded.
        onMutation();
        this.listener = listener;
        return this;
    }

    @NonNull
    public app.framework.common.ui.bookdetail.epoxy_models.DetailCopyRightItemModelBuilder listenerReport(
            @Nullable Function0<Unit> listenerReport) {
        // Optional as well. Setting it to null is allowed, and unbind does the same to the view.
        onMutation();
        this.listenerReport = listenerReport;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
                                         @NonNull app.framework.common.ui.bookdetail.epoxy_models.DetailCopyRightItem view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, @NonNull app.framework.common.ui.bookdetail.epoxy_models.DetailCopyRightItem view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public EpoxyModel<DetailCopyRightItem> spanSizeOverride(
            @Nullable SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public EpoxyModel<DetailCopyRightItem>
    id(long id) {
        // The id is what Epoxy uses to pair this model with the one it replaces on the next build.
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<DetailCopyRightItem>
    id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel<DetailCopyRightItem>
    id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel<DetailCopyRightItem>
    id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel<DetailCopyRightItem>
    id(@Nullable CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public EpoxyModel<DetailCopyRightItem>
    id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel<DetailCopyRightItem>
    layout(@LayoutRes int arg0) {
        // Refused for the same reason as getDefaultLayout: there is no layout file to inflate.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

/**
 * Builder-typed version of spanSizeOverride, for use inside a builder chain.
 */
public app.framework.common.ui.bookdetail.epoxy_models.DetailCopyRightItemModelBuilder withSpanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
super.spanSizeOverride(spanSizeOverride);
return this;
}

    public app.framework.common.ui.bookdetail.epoxy_models.DetailCopyRightItemModelBuilder withDefaultId() {
        // Every model using this gets the identical string id, so it suits a list containing one
        // such item.
        super.id("detailCopyRightItem");
        return this;
    }

    @Override
    public void handlePostBind(app.framework.common.ui.bookdetail.epoxy_models.DetailCopyRightItem object,
                               int index) {
        // Rechecks the model after the field copies. bindView must come after them because the
        // bind methods only assign values and do not draw anything.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
        object.bindView();
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, app.framework.common.ui.bookdetail.epoxy_models.DetailCopyRightItem object,
                  int index) {
        // Confirms that the model was not modified between being added and this bind, reporting
        // the position index.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
    }
}
