/*
 * Describes a full-width footer row in an Epoxy list that has no properties of its own, so
 * equality, hashing and binding rest entirely on superclass state such as the id. buildView
 * creates a PaymentFooter in code, and handlePostBind calls setupHelpLink on it after every bind.
 * Callers give it an id, for example with withPaymentFooterId, and may set a span callback before
 * adding it to an EpoxyController.
 */
package app.framework.common.ui.payment.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model that builds a {@link PaymentFooter} in code instead of from a layout.
 */
public final class PaymentFooterModel extends EpoxyModel<PaymentFooter> implements GeneratedModel<PaymentFooter>, PaymentFooterModelBuilder {

  @Override
  public View buildView(ViewGroup parent) {
    PaymentFooter view = new PaymentFooter(parent.getContext());
    // Width matches the parent and height wraps content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void handlePostBind(PaymentFooter object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after both the full and the diffing bind, so the help link is set up again each time
    // the view is bound.
    object.setupHelpLink();
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, PaymentFooter object, int position) {
    // Throws if the model changed after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyModel<PaymentFooter> reset() {
    super.reset();
    return this;
  }

  @Override
  public EpoxyModel<PaymentFooter> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel<PaymentFooter> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel<PaymentFooter> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel<PaymentFooter> id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel<PaymentFooter> id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EpoxyModel<PaymentFooter> id(Number... _epoxyIdHash) {
    super.id(_epoxyIdHash);
    return this;
  }

  @Override
  public EpoxyModel<PaymentFooter> layout(int id) {
    // The view is built in code, so layout ids are refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EpoxyModel<PaymentFooter> spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public EpoxyModel<PaymentFooter> show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel<PaymentFooter> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel<PaymentFooter> hide() {
    super.hide();
    return this;
  }

  public PaymentFooterModelBuilder withPaymentFooterId() {
    // Fixed key, so every footer given an id this way gets the id "paymentFooter".
    super.id("paymentFooter");
    return this;
  }

  public PaymentFooterModelBuilder withSpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    // Same as spanSizeOverride, but typed to return the builder for chaining.
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // No required fields, so adding needs only the debug validation.
    addWithDebugValidation(controller);

  }

  @Override
  public void bind(PaymentFooter object) {
    super.bind(object);
  }

  @Override
  public void bind(PaymentFooter object, EpoxyModel<?> lastModel) {
    // With no fields to diff, both paths just run the superclass bind.
    if (!(lastModel instanceof PaymentFooterModel)) {
      super.bind(object);
      return;
    }
    PaymentFooterModel that = (PaymentFooterModel) lastModel;
    super.bind(object);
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
    if (!(o instanceof PaymentFooterModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    // Equal whenever the superclass state matches, since the model has no fields of its own.
    return true;
  }

  @Override
  public int hashCode() {
    // Folds four constant zero terms onto the superclass hash, so equal models always hash
    // equally.
    return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
  }

  @Override
  public String toString() {
    return "PaymentFooterModel_{}"
        + super.toString();
  }
}
