/*
 * Describes one tag chip in an Epoxy-driven list. The model builds a DetailTagItem view in code,
 * holds the tag text and an optional selection callback, and pushes both into the view on bind.
 * The tag is required: subtitle records it in bit 0 of $set, and addTo throws if it was never
 * supplied. Setters call onMutation before writing a field, and the pre-bind and post-bind hooks
 * check that nothing changed after the model was added. On a rebind against a previous model, only
 * the properties that differ are pushed, and unbind detaches the callback from the view.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;

/**
 * TagItemModel标签
 */
public final class DetailTagItemModel extends EpoxyModel<DetailTagItem> implements GeneratedModel<DetailTagItem>, DetailTagItemModelBuilder {

    // bit 0 marks that the required tag has been set
    public final BitSet $set = new BitSet(2);
    /**
     * Receives the tag text when the view reports a selection; null means no callback. equals,
     * hashCode and diff binding compare only whether it is null, so swapping one non-null lambda
     * for another is not treated as a change.
     */
    public kotlin.jvm.functions.Function1<? super String, Unit> listener = null;
    public String tag;

    public DetailTagItemModel() {
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The required check runs after the model has already been handed to the controller, so a
        // model with no tag fails here with IllegalStateException.
        if (!$set.get(0)) {
            throw new IllegalStateException("A value is required for tag");
        }
    }

    @Override
    public DetailTagItemModelBuilder onSelected(@Nullable kotlin.jvm.functions.Function1<? super String, Unit> listener) {
        // onMutation comes before the write so Epoxy can refuse changes to a model that has
        // already been added.
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void bind(DetailTagItem object) {
        super.bind(object);
        // A full bind always sets both properties; afterPropsSet follows later in handlePostBind,
        // once both values are in place.
        object.setListener(listener);
        object.setTagText(tag);
    }

    @Override
    public View buildView(ViewGroup parent) {
        DetailTagItem v = new DetailTagItem(parent.getContext());
        // Wrap-content width and height, so the chip takes only the size of its content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DetailTagItemModel)) return false;
        if (!super.equals(o)) return false;
        DetailTagItemModel that = (DetailTagItemModel) o;
        if (tag != null ? !tag.equals(that.tag) : that.tag != null) return false;
        if ((listener == null) != (that.listener == null)) return false;
        return true;
    }

    @Override
    public void handlePostBind(final DetailTagItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // afterPropsSet is called after the setters from whichever bind overload ran.
        object.afterPropsSet();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        // The listener adds 1 or 0, matching equals. For example, two models with tag "Fantasy"
        // and different non-null lambdas hash the same.
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public EpoxyModel<DetailTagItem> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DetailTagItemModelBuilder subtitle(String tag) {
        if (tag == null) {
            throw new IllegalArgumentException("tag cannot be null");
        }
        $set.set(0);
        onMutation();
        this.tag = tag;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DetailTagItem object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DetailTagItem object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public EpoxyModel<DetailTagItem> reset() {
        // Clearing $set means a reset model needs a new tag before addTo passes again.
        $set.clear();
        tag = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel<DetailTagItem> show() {
        super.show();
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, final DetailTagItem object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public String toString() {
        return "DetailTagItemModel_{" +
                "tag_String=" + tag +
                "}" + super.toString();
    }

    @Override
    public void unbind(DetailTagItem object) {
        super.unbind(object);
        // The listener is set to null on unbind, so the recycled view no longer holds this model's
        // callback.
        object.setListener(null);
    }

    @Override
    public int getDefaultLayout() {
        // Views come from buildView, so there is no layout resource; layout(int) throws for the
        // same reason.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the full span count, so the chip spans a whole row of a grid unless a span
        // override callback is set.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        // Zero leaves Epoxy to derive the view type from the model class, since there is no layout
        // id.
        return 0;
    }

    @Override
    public EpoxyModel<DetailTagItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<DetailTagItem> layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EpoxyModel<DetailTagItem> spanSizeOverride(@Nullable SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public EpoxyModel<DetailTagItem> id(@Nullable Number... _epoxyIdHashCodeArray) {
        super.id(_epoxyIdHashCodeArray);
        return this;
    }

    @Override
    public EpoxyModel<DetailTagItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<DetailTagItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel<DetailTagItem> id(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void bind(final DetailTagItem object, EpoxyModel other) {
        // A previous model of another class gives nothing to compare, so a full bind runs instead.
        if (!(other instanceof DetailTagItemModel)) {
            bind(object);
            return;
        }
        DetailTagItemModel that = (DetailTagItemModel) other;

        super.bind(object);
        // Example: the previous model has tag "Fantasy" with a listener, and the new one has
        // "Romance" with a listener. The listener check sees no change in nullness and skips,
        // while the tag check calls setTagText("Romance").
        if ((listener == null) != (that.listener == null)) {
            object.setListener(listener);
        }
        if (tag != null ? !tag.equals(that.tag) : that.tag != null) {
            object.setTagText(tag);
        }
    }

    @Override
    public EpoxyModel<DetailTagItem> id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel<DetailTagItem> id(@NonNull CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public DetailTagItemModelBuilder title(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }
}
