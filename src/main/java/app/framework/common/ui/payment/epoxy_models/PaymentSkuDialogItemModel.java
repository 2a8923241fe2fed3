/*
 * Binds one SKU entry of a selection dialog to a PaymentSkuDialogItem view built in code: the SKU,
 * its index, the current selected position, and a listener that takes an Integer. The caller fills
 * the fields through the chainable setters, with product required, and adds the model to a
 * controller. bind copies selectPos, product and realIndex into the view's public fields and sets
 * its listener, and handlePostBind then calls bindSku. When a view is reused, the diffing bind
 * writes only the fields that changed, and unbind clears both view callbacks. equals and hashCode
 * treat the listener only as present or absent.
 */
package app.framework.common.ui.payment.epoxy_models;

import util.HashUtil;

import android.view.View;
import android.view.ViewGroup;

import app.framework.common.ui.payment.SkuWrapper;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Item model for one SKU in the dialog, bound to a PaymentSkuDialogItem. It has no value setters,
 * so its fields are written directly or through the chainable setters at the end.
 */
public final class PaymentSkuDialogItemModel extends EpoxyModel implements GeneratedModel<Object> {
    /**
     * Only bit 0 is used: product(...) sets it and addTo checks it.
     */
    public final BitSet requiredFlags = new BitSet(5);
    public SkuWrapper product;
    /**
     * Written to the view's position field.
     */
    public int realIndex = 0;
    /**
     * Written to the view's selectedPosition field.
     */
    public int selectPos = 0;
    /**
     * Passed to the view's setListener; equals and hashCode see only whether it is null.
     */
    public Function1<? super Integer, Unit> listener = null;

    public final PaymentSkuDialogItemModel setId(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public View buildView(ViewGroup parent) {
        PaymentSkuDialogItem view =  new PaymentSkuDialogItem(parent.getContext());
        // Sized to its content in both directions.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        // Fails if any field covered by hashCode changed after the model was added to a
        // controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final Object o, int position) {
        PaymentSkuDialogItem object = (PaymentSkuDialogItem) o;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // bindSku runs after bind, so it reads the newly assigned product, position and
        // selectedPosition.
        object.bindSku();
    }

    @Override
    public void bind(Object o) {
        bind((PaymentSkuDialogItem) o);
    }

    public void bind(PaymentSkuDialogItem object) {
        super.bind(object);
        object.selectedPosition=this.selectPos;
        object.product=this.product;
        object.position=this.realIndex;
        // A full bind always clears the limit-finish callback, because this model has no value for
        // it.
        object.setLimitFinishListener(null);
        object.setListener(this.listener);
    }

    @Override
    public void bind(Object o, EpoxyModel previousModel) {
        PaymentSkuDialogItem object = (PaymentSkuDialogItem) o;
        if (!(previousModel instanceof PaymentSkuDialogItemModel)) {
            // A previous model of another type tells nothing about the view's state, so every
            // field is written.
            bind(object);
            return;
        }
        PaymentSkuDialogItemModel that = (PaymentSkuDialogItemModel) previousModel;
        super.bind(object);
        // Example: moving the selection from 0 to 2 with the same product and index writes only
        // selectedPosition.
        if (this.selectPos != that.selectPos) {
            object.selectedPosition=this.selectPos;
        }
        if (this.product != null ? !this.product.equals(that.product) : that.product != null) {
            object.product=this.product;
        }
        if (this.realIndex != that.realIndex) {
            object.position=this.realIndex;
        }
        // The listener is rebound only when exactly one of the two is null; two non-null callbacks
        // count as the same here and in equals.
        if ((this.listener == null) != (that.listener == null)) {
            object.setListener(this.listener);
        }
    }

    @Override
    public void unbind(Object o) {
        PaymentSkuDialogItem object = (PaymentSkuDialogItem) o;
        super.unbind(object);
        // Clearing both callbacks leaves a recycled view holding no callback from this model.
        object.setListener(null);
        object.setLimitFinishListener(null);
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
        // A null product still passes, because product(...) sets the flag whatever the value.
        if (!requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for product");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PaymentSkuDialogItemModel)) return false;
        if (!super.equals(o)) return false;

        PaymentSkuDialogItemModel that = (PaymentSkuDialogItemModel) o;

        if (product != null ? !product.equals(that.product) : that.product != null) {
            return false;
        }
        if (realIndex != that.realIndex) {
            return false;
        }
        if (selectPos != that.selectPos) {
            return false;
        }
        if ((listener == null) != (that.listener == null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The listener adds 1 when set and 0 when null, matching equals; for example, with product
        // hash p, realIndex 1, selectPos 0 and a listener, the steps give h + p, then 31(h + p) +
        // 1, then times 31 plus 0, then times 31 plus 1, and a last times 31 plus 0.
        int _result = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        _result = _result + (product != null ? product.hashCode():0);
        _result = 31 * _result + realIndex;
        _result = 31 * _result + selectPos;
        _result = 31 * _result + (listener != null ? 1 : 0);
        _result = 31 * _result + 0;
        return _result;
    }

    @Override
    public String toString() {
        // The listener is left out of the text.
        return "PaymentSkuDialogItemModel_{"
                + "product_SkuWrapper=" + product
                + ", realIndex_Int=" + realIndex
                + ", selectPos_Int=" + selectPos
                + "}"
                + super.toString();
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span, so in a grid the item covers the full width unless a span override
        // callback is set.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        // Returning 0 lets Epoxy assign a view type per model class.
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
        // Returns every field to its default and clears the product flag, so addTo needs
        // product(...) again.
        requiredFlags.clear();
        product = null;
        realIndex = 0;
        selectPos = 0;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(
            SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public PaymentSkuDialogItemModel product(SkuWrapper value) {
        // Marks product as supplied for the check in addTo, even when the value is null.
        requiredFlags.set(0);
        onMutation();
        product = value;
        return this;
    }

    public PaymentSkuDialogItemModel realIndex(int value) {
        onMutation();
        realIndex = value;
        return this;
    }

    public PaymentSkuDialogItemModel selectPos(int value) {
        // onMutation precedes each write so Epoxy can reject a change made after the model was
        // added.
        onMutation();
        selectPos = value;
        return this;
    }

    public PaymentSkuDialogItemModel listener(Function1<? super Integer, Unit> value) {
        onMutation();
        listener = value;
        return this;
    }
}
