/*
 * Describes one full-width horizontal scroller row for an Epoxy list. It holds a list of child
 * models and a selected position, builds a PaymentHorizontalScroller in code, and pushes both
 * values into that view on bind. The caller must set models, may set selectPos, and must not
 * change either field once the model is added to a controller. When a view is reused, bind(Object,
 * EpoxyModel) compares this model with the previous one and writes only the fields that differ.
 * handlePostBind then calls applyModels, and equals and hashCode cover both fields so Epoxy's
 * diffing and change checks see every bound value.
 */
package app.framework.common.ui.payment.epoxy_models;

import util.HashUtil;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.List;
import java.util.Objects;

public final class PaymentHorizontalScrollerModel extends EpoxyModel implements GeneratedModel<Object>, PaymentHorizontalScrollerModelBuilder {
    /**
     * Bit 1 records that setModels was called, and addTo checks it; reset clears it.
     */
    public final BitSet requiredFlags = new BitSet(2);
    public List<? extends EpoxyModel<?>> models;
    /**
     * Copied into the view's scrollPosition on bind and defaults to 0.
     */
    public int selectPos = 0;

    /**
     * Every model given this fixed string id shares the same id, so a controller can tell only one
     * of them apart.
     */
    public PaymentHorizontalScrollerModelBuilder idPaymentHorizontalScroller() {
        super.id("paymentHorizontalScroller");
        return this;
    }

    public PaymentHorizontalScrollerModelBuilder setSelectPos(int value) {
        // onMutation comes before the write so Epoxy can reject a change made after the model was
        // added to a controller.
        onMutation();
        selectPos = value;
        return this;
    }

    public PaymentHorizontalScrollerModelBuilder setModels(List<? extends EpoxyModel<?>> value) {
        // The flag is set whatever the value, so setModels(null) still passes the check in addTo.
        requiredFlags.set(1);
        onMutation();
        models = value;
        return this;
    }

    @Override
    public View buildView(ViewGroup parent) {
        PaymentHorizontalScroller view =  new PaymentHorizontalScroller(parent.getContext());
        // Fills the parent's width and takes its height from its content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        // Compares the current hashCode with the one recorded when the model was added, so any
        // field changed in between is caught here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final Object o, int position) {
        PaymentHorizontalScroller object = (PaymentHorizontalScroller) o;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after bind has set scrollPosition and the list, so applyModels sees both new
        // values.
        object.applyModels();
    }

    @Override
    public void bind(Object o) {
        PaymentHorizontalScroller object = (PaymentHorizontalScroller) o;
        super.bind(object);
        object.scrollPosition=this.selectPos;
        object.setModels(this.models);
    }

    @Override
    public void bind(Object o, EpoxyModel previousModel) {
        PaymentHorizontalScroller object = (PaymentHorizontalScroller) o;
        if (!(previousModel instanceof PaymentHorizontalScrollerModel)) {
            super.bind(object);
            object.scrollPosition=this.selectPos;
            object.setModels(this.models);
            return;
        }
        PaymentHorizontalScrollerModel that = (PaymentHorizontalScrollerModel) previousModel;
        super.bind(object);
        // Example: with previous selectPos 2, new selectPos 3 and the same list contents, only
        // scrollPosition is written and setModels is skipped.
        if (this.selectPos != that.selectPos) {
            object.scrollPosition=this.selectPos;
        }
        // List.equals compares element by element, so a new list instance holding equal models
        // does not trigger setModels; null matches only null.
        if (this.models!= null ? !this.models.equals(that.models) : that.models!= null) {
            object.setModels(this.models);
        }
    }

    @Override
    public void unbind(Object object) {
        super.unbind(object);
        Objects.requireNonNull(object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, Object object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // The check runs after the model has been handed to the controller, so a missing setModels
        // call fails here with IllegalStateException.
        if (!requiredFlags.get(1)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PaymentHorizontalScrollerModel)) return false;
        if (!super.equals(o)) return false;

        PaymentHorizontalScrollerModel that = (PaymentHorizontalScrollerModel) o;

        if (selectPos != that.selectPos) {
            return false;
        }
        if (models != null ? !models.equals(that.models) : that.models != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // selectPos is added without first multiplying by 31; for example, with h from combine,
        // selectPos 2 and null models, the result is 31 * (h + 2).
        int _result = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        _result = _result + selectPos;
        _result = 31 * _result + (models != null ? models.hashCode():0);
        return _result;
    }

    @Override
    public String toString() {
        return "PaymentHorizontalScrollerModel_{"
                + "selectPos_Int=" + selectPos
                + ", models_List=" + models
                + "}"
                + super.toString();
    }

    @Override
    public int getDefaultLayout() {
        // Views come from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span, so in a grid this row covers the full width.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        // Returning 0 leaves the view type to Epoxy, which then assigns one per model class.
        return 0;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public EpoxyModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel reset() {
        // Clearing the flags means addTo will again require setModels before the model can be
        // added.
        requiredFlags.clear();
        selectPos = 0;
        models = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(
            SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * Chainable form of setModels that returns the concrete type.
     */
    public PaymentHorizontalScrollerModel models(List<? extends EpoxyModel<?>> value) {
        setModels(value);
        return this;
    }
}
