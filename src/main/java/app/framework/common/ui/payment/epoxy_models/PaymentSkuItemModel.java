/*
 * Binds one SKU row to a PaymentSkuItem view built in code: the SKU, its index, a selection
 * callback that receives the SkuWrapper, and a no-argument limitFinishListener. Values are set
 * through the builder setters or the chainable methods that wrap them, and product is required
 * before addTo. bind copies product into the view and registers both callbacks, and handlePostBind
 * then calls bindProduct. When a view is reused, the diffing bind writes only the changed values,
 * and unbind clears both callbacks. realIndex takes part in equals and hashCode, but bind never
 * writes it to the view.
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
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PaymentSkuItemModel extends EpoxyModel implements GeneratedModel<Object>, PaymentSkuItemModelBuilder {
    /**
     * Only bit 0 is used: setProduct sets it and addTo checks it.
     */
    public final BitSet requiredFlags = new BitSet(4);
    public SkuWrapper product;
    /**
     * Part of equals and hashCode, so changing it marks the model as changed for Epoxy's diffing,
     * though bind writes nothing for it.
     */
    public int realIndex = 0;
    /**
     * Handed to the view's setListener.
     */
    public Function1<? super SkuWrapper, Unit> selectListener = null;
    /**
     * Handed to the view's setLimitFinishListener.
     */
    public Function0<Unit> limitFinishListener = null;

    public final PaymentSkuItemModelBuilder setId(CharSequence id) {
        super.id(id);
        return this;
    }
    /**
     * A callback set here replaces the full-width getSpanSize result when Epoxy asks for this
     * item's span.
     */
    public final PaymentSkuItemModelBuilder setSpanSizeOverride(SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    public PaymentSkuItemModelBuilder setRealIndex(int value) {
        // onMutation precedes each write so Epoxy can detect a change made after the model was
        // added to a controller.
        onMutation();
        realIndex = value;
        return this;
    }

    public PaymentSkuItemModelBuilder setSelectListener(Function1<? super SkuWrapper, Unit> value) {
        onMutation();
        selectListener = value;
        return this;
    }

    public PaymentSkuItemModelBuilder setLimitFinishListener(Function0<Unit> value) {
        onMutation();
        limitFinishListener = value;
        return this;
    }

    public PaymentSkuItemModelBuilder setProduct(SkuWrapper value) {
        // The flag is set even for null, so a null product passes addTo.
        requiredFlags.set(0);
        onMutation();
        product = value;
        return this;
    }

    @Override
    public View buildView(ViewGroup parent) {
        PaymentSkuItem view =  new PaymentSkuItem(parent.getContext());
        // Fills the parent's width and takes its height from its content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final Object o, int position) {
        PaymentSkuItem object = (PaymentSkuItem) o;
        // Any change after addTo to a field covered by hashCode fails here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // bindProduct runs once product and both callbacks are on the view.
        object.bindProduct();
    }

    @Override
    public void bind(Object o) {
        PaymentSkuItem object = (PaymentSkuItem) o;
        super.bind(object);
        object.product=this.product;
        // Both callbacks are set on every full bind, the limit callback first.
        object.setLimitFinishListener(this.limitFinishListener);
        object.setListener(this.selectListener);
    }

    @Override
    public void bind(Object o, EpoxyModel previousModel) {
        PaymentSkuItem object = (PaymentSkuItem) o;
        if (!(previousModel instanceof PaymentSkuItemModel)) {
            // A previous model of any other type gets a full rebind of all three view values.
            super.bind(object);
            object.product=this.product;
            object.setLimitFinishListener(this.limitFinishListener);
            object.setListener(this.selectListener);
            return;
        }
        PaymentSkuItemModel that = (PaymentSkuItemModel) previousModel;
        super.bind(object);
        // Example: a new SkuWrapper equal to the old one skips the write, while a null product
        // replacing a non-null one is written.
        if (this.product != null ? !this.product.equals(that.product) : that.product != null) {
            object.product=this.product;
        }
        if (this.realIndex != that.realIndex) {
            Objects.requireNonNull(object);
        }
        // Callbacks are compared only by nullness, so when both are non-null the view keeps the
        // callback it already holds; equals uses the same rule.
        if ((this.limitFinishListener == null) != (that.limitFinishListener == null)) {
            object.setLimitFinishListener(this.limitFinishListener);
        }
        if ((this.selectListener == null) != (that.selectListener == null)) {
            object.setListener(this.selectListener);
        }
    }

    @Override
    public void unbind(Object o) {
        PaymentSkuItem object = (PaymentSkuItem) o;
        super.unbind(object);
        // Clearing both callbacks leaves a recycled view with no reference to this model's
        // lambdas.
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
        // Thrown after the controller has taken the model, when neither setProduct nor product was
        // ever called.
        if (!requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for product");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PaymentSkuItemModel)) return false;
        if (!super.equals(o)) return false;

        PaymentSkuItemModel that = (PaymentSkuItemModel) o;

        if (product != null ? !product.equals(that.product) : that.product != null) {
            return false;
        }
        if (realIndex != that.realIndex) {
            return false;
        }
        if ((selectListener == null) != (that.selectListener == null)) {
            return false;
        }
        if ((limitFinishListener == null) != (that.limitFinishListener == null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Example: with h from combine, product hash p, realIndex 3 and only selectListener set,
        // the result is 31 * (31 * (31 * (h + p) + 3) + 1) + 0.
        int _result = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        _result = _result + (product != null ? product.hashCode():0);
        _result = 31 * _result + realIndex;
        _result = 31 * _result + (selectListener != null ? 1 : 0);
        _result = 31 * _result + (limitFinishListener != null ? 1 : 0);
        return _result;
    }

    @Override
    public String toString() {
        // Both callbacks are left out of the text.
        return "PaymentSkuItemModel_{"
                + "product_SkuWrapper=" + product
                + ", realIndex_Int=" + realIndex
                + "}"
                + super.toString();
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Full span unless a span override callback is set.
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
    public PaymentSkuItemModel id(CharSequence key) {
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
        // Clears the product flag, so the model needs setProduct again before addTo.
        requiredFlags.clear();
        product = null;
        realIndex = 0;
        selectListener = null;
        limitFinishListener = null;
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
     * The chainable forms delegate to the builder setters, so the flag and onMutation behave the
     * same.
     */
    public PaymentSkuItemModel product(SkuWrapper value) {
        setProduct(value);
        return this;
    }

    public PaymentSkuItemModel realIndex(int value) {
        setRealIndex(value);
        return this;
    }

    public PaymentSkuItemModel selectListener(Function1<? super SkuWrapper, Unit> value) {
        setSelectListener(value);
        return this;
    }

    public PaymentSkuItemModel limitFinishListener(Function0<Unit> value) {
        setLimitFinishListener(value);
        return this;
    }

    /**
     * Wraps setSpanSizeOverride and returns the concrete type for chaining.
     */
    public PaymentSkuItemModel withSpanSizeOverride(SpanSizeOverrideCallback callback) {
        setSpanSizeOverride(callback);
        return this;
    }
}
