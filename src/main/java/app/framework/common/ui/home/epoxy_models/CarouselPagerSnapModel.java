/*
 * Describes a full-width carousel row for a home list: it builds a CarouselPagerSnap view in code
 * and pushes a list of nested models, an optional item decoration and padding into it. Builder
 * methods record each set attribute in assignedAttributes, and addTo refuses a model that lacks
 * values. When a view is bound, Epoxy calls handlePreBind, then one of the bind methods, then
 * handlePostBind. handlePostBind rebuilds the view's decorations and span count. unbind empties
 * the view for reuse. equals, hashCode and the diffing bind all look at the same three values:
 * whether itemDecoration is null, paddingDp, and values.
 */
package app.framework.common.ui.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.List;

import util.HashUtil;

public final class CarouselPagerSnapModel extends EpoxyModel implements GeneratedModel, HomeEpoxyMarker {
    /**
     * The nested models handed to the carousel through setModels. The values setter marks this as
     * required with bit 8. It is compared with List.equals, so a new list with equal elements
     * counts as unchanged and is not pushed again.
     */
    public List<? extends EpoxyModel<?>> values;

    // Bits 3-4: views-on-screen group, bits 5-7: padding group, bit 8: required models.
    public final BitSet assignedAttributes = new BitSet(9);

    /**
     * Optional decoration passed to the view in bind. equals, hashCode and the diffing bind check
     * only whether it is null, never which decoration it is.
     */
    public RecyclerView.ItemDecoration itemDecoration = null;

    /**
     * Starts at -1 and becomes 0 through useDefaultPadding. bind sends it to setPaddingDp when bit
     * 6 is set or when no padding bit is set at all.
     */
    public int paddingDp = -1;

    public final HomeEpoxyMarker values(List values) {
        // Sets bit 8 before anything else, so the check in addTo passes once this setter has run,
        // even with a null list.
        assignedAttributes.set(8);
        // onMutation runs before the field is written, so Epoxy's mutation check happens while the
        // old value is still in place.
        onMutation();
        this.values = values;
        return this;
    }

    public final HomeEpoxyMarker useDefaultPadding() {
        // Padding bits are exclusive: setting 6 and clearing 5 and 7 makes bind's first-match
        // chain choose setPaddingDp(0). For example, bits {5,8} become {6,8}.
        assignedAttributes.set(6);
        assignedAttributes.clear(5);
        assignedAttributes.clear(7);
        onMutation();
        this.paddingDp = 0;
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The required-attribute check runs only after super.addTo and the debug validation. A
        // model built without values therefore fails here with IllegalStateException.
        if (!assignedAttributes.get(8)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    public final void bind(Object object) {
        // Epoxy hands over the view as Object. The cast sends it to the typed bind below, and any
        // other view type throws ClassCastException.
        bind((CarouselPagerSnap) object);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        CarouselPagerSnap carouselPagerSnap = new CarouselPagerSnap(parent.getContext());
        // MarginLayoutParams, with the width matching the parent and the height wrapping the
        // carousel's content.
        carouselPagerSnap.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return carouselPagerSnap;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CarouselPagerSnapModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CarouselPagerSnapModel that = (CarouselPagerSnapModel) o;
        // Two models with different non-null decorations still count as equal here.
        if ((itemDecoration == null) != (that.itemDecoration == null)) {
            return false;
        }
        // numViewsToShowOnScreen is always 0 on both sides
        if (Float.compare(0.0f, 0.0f) != 0) {
            return false;
        }
        if (paddingDp != that.paddingDp) {
            return false;
        }
        // Null-safe comparison: two null lists are equal, and null against a non-null list is not.
        if (values != null ? !values.equals(that.values) : that.values != null) {
            return false;
        }
        return true;
    }

    @Override
    public final void handlePostBind(final Object object, final int position) {
        CarouselPagerSnap carouselPagerSnap = (CarouselPagerSnap) object;
        // Fails with this message if the model's state changed while it was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        int itemDecorationCount = carouselPagerSnap.getItemDecorationCount();
        // The count is read once, and each pass removes index 0 because the remaining decorations
        // shift down. For example, a count of 2 gives two removals and leaves none. Removing at
        // the loop index would skip every other decoration.
        for (int index = 0; index < itemDecorationCount; index++) {
            carouselPagerSnap.removeItemDecorationAt(0);
        }
        // Re-adds the decoration the view now holds, which bind stored through setItemDecoration.
        // The view ends up with at most this one decoration.
        RecyclerView.ItemDecoration itemDecoration = carouselPagerSnap.getItemDecoration();
        if (itemDecoration != null) {
            carouselPagerSnap.addItemDecoration(itemDecoration);
        }
        // The span count reaches the layout manager only when the view reports a non-null value.
        Number spanCount = carouselPagerSnap.getSpanCount();
        if (spanCount != null) {
            int intValue = spanCount.intValue();
            carouselPagerSnap.getManager().setSpanCount(intValue);
        }
        // The invalidation is posted to the view's message queue, so it runs after the current
        // bind pass instead of during it.
        carouselPagerSnap.post(() -> carouselPagerSnap.invalidateItemDecorations());
    }

    @Override
    public final int hashCode() {
        // The only inputs that vary are super.hashCode(), 1 or 0 for a non-null decoration,
        // paddingDp and the values hash. Every other slot adds a constant 0, which keeps the
        // result consistent with equals.
        int result = ((((((((HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + (itemDecoration != null ? 1 : 0)) * 31 + 0)
                * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + paddingDp) * 31 + 0) * 31;
        return result + (values != null ? values.hashCode() : 0);
    }

    @Override
    public final EpoxyModel id(final long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object view) {
        // The view is cast before delegating, so a view of the wrong type fails with
        // ClassCastException.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (CarouselPagerSnap) view);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object view) {
        super.onVisibilityStateChanged(visibilityState, (CarouselPagerSnap) view);
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing every bit means a reused model must call values again to pass addTo. paddingDp
        // goes back to -1, the same value as its field initialiser.
        assignedAttributes.clear();
        itemDecoration = null;
        paddingDp = -1;
        values = null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, final Object object, final int position) {
        CarouselPagerSnap carouselPagerSnap = (CarouselPagerSnap) object;
        // Fails if the model's state changed between being added to the controller and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final String toString() {
        return "CarouselPagerSnapModel_{" +
                "itemDecoration_ItemDecoration=" + itemDecoration +
                ", " + "spanCount_Integer=" + null +
                ", " + "hasFixedSize_Boolean=" + false +
                ", " + "numViewsToShowOnScreen_Float=" + 0.0f +
                ", " + "initialPrefetchItemCount_Int=" + 0 +
                ", " + "paddingRes_Int=" + 0 +
                ", " + "paddingDp_Int=" + paddingDp +
                ", " + "padding_Padding=" + null +
                ", " + "models_List=" + values +
                "}" + super.toString();
    }

    @Override
    public final void unbind(Object object) {
        CarouselPagerSnap carouselPagerSnap = (CarouselPagerSnap) object;
        super.unbind(carouselPagerSnap);
        // Clears the decoration and span count stored on the view, then calls clear, so a recycled
        // view carries nothing into its next bind.
        carouselPagerSnap.setItemDecoration(null);
        carouselPagerSnap.setSpanCount(null);
        carouselPagerSnap.clear();
    }

    public final void bind(CarouselPagerSnap carouselPagerSnap) {
        super.bind(carouselPagerSnap);
        // Precedence is bit 5, then 6, then 7, then the fallback. With bits 5 and 6 both set, only
        // setPaddingRes(0) runs.
        if (assignedAttributes.get(5)) {
            carouselPagerSnap.setPaddingRes(0);
        } else if (assignedAttributes.get(6)) {
            carouselPagerSnap.setPaddingDp(paddingDp);
        } else if (assignedAttributes.get(7)) {
            carouselPagerSnap.setPadding(null);
        } else {
            carouselPagerSnap.setPaddingDp(paddingDp);
        }
        carouselPagerSnap.setHasFixedSize(false);
        // Bit 3 takes precedence over bit 4. When neither is set, the fallback repeats the bit-3
        // call.
        if (assignedAttributes.get(3)) {
            carouselPagerSnap.setNumViewsToShowOnScreen(0.0f);
        } else if (assignedAttributes.get(4)) {
            carouselPagerSnap.setInitialPrefetchItemCount(0);
        } else {
            carouselPagerSnap.setNumViewsToShowOnScreen(0.0f);
        }
        carouselPagerSnap.setSpanCount(null);
        // The models are set before the decoration. handlePostBind later reads that decoration
        // back from the view.
        carouselPagerSnap.setModels(values);
        carouselPagerSnap.setItemDecoration(itemDecoration);
    }

    public final HomeEpoxyMarker itemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        onMutation();
        this.itemDecoration = itemDecoration;
        return this;
    }

    @Override
    public final void bind(Object object, EpoxyModel previouslyBoundModel) {
        CarouselPagerSnap carouselPagerSnap = (CarouselPagerSnap) object;
        // A previous model of another type gives nothing to diff against, so everything is applied
        // through the full bind.
        if (!(previouslyBoundModel instanceof CarouselPagerSnapModel)) {
            bind(carouselPagerSnap);
        } else {
            CarouselPagerSnapModel that = (CarouselPagerSnapModel) previouslyBoundModel;
            super.bind(carouselPagerSnap);
            if (assignedAttributes.get(5)) {
                // paddingRes is always 0, so it never changes
            } else if (assignedAttributes.get(6)) {
                int paddingDp = this.paddingDp;
                // The padding is pushed only when the dp value differs. For example, 0 against 0
                // makes no call.
                if (paddingDp != that.paddingDp) {
                    carouselPagerSnap.setPaddingDp(paddingDp);
                }
            } else if (assignedAttributes.get(7)) {
                // Null padding is sent only if the previous model did not already use bit 7.
                if (!that.assignedAttributes.get(7)) {
                    carouselPagerSnap.setPadding(null);
                }
            } else if (that.assignedAttributes.get(5) || that.assignedAttributes.get(6) || that.assignedAttributes.get(7)) {
                carouselPagerSnap.setPaddingDp(this.paddingDp);
            }
            if (assignedAttributes.get(3)) {
                if (Float.compare(0.0f, 0.0f) != 0) {
                    carouselPagerSnap.setNumViewsToShowOnScreen(0.0f);
                }
            } else if (!assignedAttributes.get(4) && (that.assignedAttributes.get(3) || that.assignedAttributes.get(4))) {
                carouselPagerSnap.setNumViewsToShowOnScreen(0.0f);
            }
            List values = this.values;
            // The models are re-sent only when the lists differ under the same null-safe test used
            // by equals.
            if (values != null ? !values.equals(that.values) : that.values != null) {
                carouselPagerSnap.setModels(this.values);
            }
            RecyclerView.ItemDecoration itemDecoration = this.itemDecoration;
            // The decoration is re-sent only when one side is null and the other is not, in line
            // with equals.
            if ((itemDecoration == null) != (that.itemDecoration == null)) {
                carouselPagerSnap.setItemDecoration(itemDecoration);
            }
        }
    }

    @Override
    public final EpoxyModel id(final Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel id(final long id1, final long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final EpoxyModel id(final CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel id(final CharSequence key, final CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel id(final CharSequence key, final long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Same as spanSizeOverride, but typed to return HomeEpoxyMarker for chaining.
     */
    public final HomeEpoxyMarker overrideSpanSize(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        // The view comes from buildView, so any request for a layout resource fails immediately.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row always takes every span. For example, a total of 4 returns 4, whatever the
        // position.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final boolean shouldSaveViewState() {
        // Asks Epoxy to save and restore this view's state across recycling.
        return true;
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * Same as id(CharSequence), but typed to return HomeEpoxyMarker.
     */
    public final HomeEpoxyMarker modelId(CharSequence key) {
        super.id(key);
        return this;
    }
}
