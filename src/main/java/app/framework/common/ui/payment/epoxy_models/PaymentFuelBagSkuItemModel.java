/*
 * Describes one full-width Epoxy row that shows a single SkuWrapper product with an optional click
 * listener. Callers set the required, non-null product and optionally a listener, then add the
 * model to an EpoxyController, where addTo throws if product was never set. bind writes the
 * product straight into the view's public field and sets the listener, and the diffing bind writes
 * only what changed from the previous model. handlePostBind then calls afterPropsSet on the view,
 * and unbind removes the listener.
 */
package app.framework.common.ui.payment.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import app.framework.common.ui.payment.SkuWrapper;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

/**
 * Epoxy model that builds a {@link PaymentFuelBagSkuItem} in code instead of from a layout.
 */
public final class PaymentFuelBagSkuItemModel extends EpoxyModel<PaymentFuelBagSkuItem> implements GeneratedModel<PaymentFuelBagSkuItem>, PaymentFuelBagSkuItemModelBuilder {
  /**
   * Bit 0 records that product was set; addTo requires it.
   */
  public final BitSet setFlags = new BitSet(2);
  public SkuWrapper product_SkuWrapper;
  /**
   * Optional; null means the view is given no listener.
   */
  public View.OnClickListener listener_OnClickListener = null;

  @Override
  public View buildView(ViewGroup parent) {
    PaymentFuelBagSkuItem view = new PaymentFuelBagSkuItem(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void handlePostBind(PaymentFuelBagSkuItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after the full and the diffing bind alike, so afterPropsSet is called once the view's
    // fields hold the current values.
    object.afterPropsSet();
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, PaymentFuelBagSkuItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyModel<PaymentFuelBagSkuItem> reset() {
    // Clearing bit 0 makes product required again before the next addTo.
    setFlags.clear();
    product_SkuWrapper = null;
    listener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public EpoxyModel<PaymentFuelBagSkuItem> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel<PaymentFuelBagSkuItem> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel<PaymentFuelBagSkuItem> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel<PaymentFuelBagSkuItem> id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel<PaymentFuelBagSkuItem> id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EpoxyModel<PaymentFuelBagSkuItem> id(Number... _epoxyIdHash) {
    super.id(_epoxyIdHash);
    return this;
  }

  @Override
  public EpoxyModel<PaymentFuelBagSkuItem> layout(int id) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EpoxyModel<PaymentFuelBagSkuItem> spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public EpoxyModel<PaymentFuelBagSkuItem> show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel<PaymentFuelBagSkuItem> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel<PaymentFuelBagSkuItem> hide() {
    super.hide();
    return this;
  }

  public PaymentFuelBagSkuItemModelBuilder withPaymentFuelBagSkuItemId() {
    // Fixed key, so every item given an id this way gets the id "paymentFuelBagSkuItem".
    super.id("paymentFuelBagSkuItem");
    return this;
  }

  public PaymentFuelBagSkuItemModelBuilder product(SkuWrapper product) {
    // Null is rejected here, so once bit 0 is set the field holds a non-null product.
    if (product == null) {
      throw new IllegalArgumentException("product cannot be null");
    }
    setFlags.set(0);
    onMutation();
    this.product_SkuWrapper = product;
    return this;
  }

  public PaymentFuelBagSkuItemModelBuilder listener(View.OnClickListener listener) {
    // Null is accepted and clears the listener.
    onMutation();
    this.listener_OnClickListener = listener;
    return this;
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // Checked after the model has been added, so a missing product surfaces as an exception thrown
    // from addTo.
    if (!setFlags.get(0)) {
      throw new IllegalStateException("A value is required for product");
    }
  }

  @Override
  public void bind(PaymentFuelBagSkuItem object) {
    super.bind(object);
    // The product is assigned to a field rather than through a setter, so no view method runs for
    // it before afterPropsSet.
    object.product = product_SkuWrapper;
    object.setListener(listener_OnClickListener);
  }

  @Override
  public void bind(PaymentFuelBagSkuItem object, EpoxyModel<?> lastModel) {
    // A previous model of another type gives nothing to diff against, so a full bind runs.
    if (!(lastModel instanceof PaymentFuelBagSkuItemModel)) {
      bind(object);
      return;
    }
    PaymentFuelBagSkuItemModel that = (PaymentFuelBagSkuItemModel) lastModel;
    super.bind(object);
    // The product is rewritten only when it differs by equals from the previous one.
    if ((product_SkuWrapper != null ? !product_SkuWrapper.equals(that.product_SkuWrapper) : that.product_SkuWrapper != null)) {
      object.product = product_SkuWrapper;
    }
    // The listener is compared by presence only, matching equals and hashCode, which count just
    // whether a listener exists.
    if ((listener_OnClickListener == null) != (that.listener_OnClickListener == null)) {
      object.setListener(listener_OnClickListener);
    }
  }

  @Override
  public void unbind(PaymentFuelBagSkuItem object) {
    super.unbind(object);
    // Removes the listener so the recycled view keeps no reference to it.
    object.setListener(null);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes the whole row in a grid layout.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PaymentFuelBagSkuItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PaymentFuelBagSkuItemModel that = (PaymentFuelBagSkuItemModel) o;
    // Mirrors the diffing bind: product by equals, listener by presence.
    if (product_SkuWrapper != null ? !product_SkuWrapper.equals(that.product_SkuWrapper) : that.product_SkuWrapper != null) {
      return false;
    }
    return (listener_OnClickListener == null) == (that.listener_OnClickListener == null);
  }

  @Override
  public int hashCode() {
    // Constant zero terms come first, then the product hash and 1 or 0 for listener presence; for
    // example, a null product with a listener gives (result + 0) * 31 + 1.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    return (result + (product_SkuWrapper != null ? product_SkuWrapper.hashCode() : 0)) * 31
        + (listener_OnClickListener != null ? 1 : 0);
  }

  @Override
  public String toString() {
    return "PaymentFuelBagSkuItemModel_{"
        + "product_SkuWrapper=" + product_SkuWrapper
        + ", listener_OnClickListener=" + listener_OnClickListener
        + "}"
        + super.toString();
  }

  public PaymentFuelBagSkuItemModelBuilder withProduct(SkuWrapper product) {
    // Alias for product, with the same null check.
    return product(product);
  }

  public PaymentFuelBagSkuItemModel withListener(View.OnClickListener listener) {
    // Unlike the other aliases, this one returns the concrete model type.
    listener(listener);
    return this;
  }
}
