/*
 * Adds Epoxy's bind checks and chainable setters for upPercent and topUpFirst on top of
 * PaymentSkuListTitleItem, which declares those fields and binds the row through a
 * ViewBindingHolder. Each setter calls onMutation before writing, so a model already added to a
 * controller cannot change unnoticed. Both fields drive equals and hashCode, which Epoxy's diff
 * uses to decide whether the row needs rebinding, and reset returns them to 0 and false.
 */
package app.framework.common.ui.payment.epoxy_models;

import util.HashUtil;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.noveldawn.app.R;

/**
 * Epoxy model for a SKU list title row, bound to payment_item_sku_list_title. Setters return
 * PaymentSkuListTitleItemBuilder so calls can be chained.
 */
public class PaymentSkuListTitleItem_ extends PaymentSkuListTitleItem
    implements GeneratedModel<ViewBindingHolder>, PaymentSkuListTitleItemBuilder {

  /**
   * Both checks compare against the state recorded at addTo; this one runs before binding and the
   * post-bind one runs after it.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ViewBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the"
        + " controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ViewBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public PaymentSkuListTitleItemBuilder upPercent(int upPercent) {
    // Any int is stored, including zero and negative values; onMutation comes first so a model
    // that may no longer change fails before the write.
    onMutation();
    this.upPercent = upPercent;
    return this;
  }

  /**
   * The first flag is stored in topUpFirst, the field that equals, hashCode, reset and toString
   * use.
   */
  public PaymentSkuListTitleItemBuilder first(boolean first) {
    onMutation();
    this.topUpFirst = first;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // No field is required, so adding never fails for a missing value.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public int getDefaultLayout() {
    // Default layout for this row; layout(int) can override it through the base model.
    return R.layout.payment_item_sku_list_title;
  }

  public PaymentSkuListTitleItemBuilder defaultId() {
    // All models given defaultId share the id paymentSkuListTitleItem, so a list with two title
    // rows needs another id overload.
    super.id("paymentSkuListTitleItem");
    return this;
  }

  @Override
  public EpoxyModel<ViewBindingHolder> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel<ViewBindingHolder> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel<ViewBindingHolder> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel<ViewBindingHolder> id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel<ViewBindingHolder> id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EpoxyModel<ViewBindingHolder> id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel<ViewBindingHolder> layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EpoxyModel<ViewBindingHolder> hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel<ViewBindingHolder> show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel<ViewBindingHolder> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel<ViewBindingHolder> reset() {
    // Restores the Java defaults so a reused model starts from upPercent 0 and first false.
    this.upPercent = 0;
    this.topUpFirst = false;
    super.reset();
    return this;
  }

  /**
   * Does the same as spanSizeOverride but returns PaymentSkuListTitleItemBuilder, so builder chaining can
   * continue.
   */
  public PaymentSkuListTitleItemBuilder withSpanSize(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public EpoxyModel<ViewBindingHolder> spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PaymentSkuListTitleItem_)) return false;
    if (!super.equals(o)) return false;
    PaymentSkuListTitleItem_ that = (PaymentSkuListTitleItem_) o;
    // Either field differing makes the models unequal: upPercent 20 with first true against
    // upPercent 20 with first false is a change, and Epoxy rebinds the row.
    if (upPercent != that.upPercent) {
      return false;
    }
    if (topUpFirst != that.topUpFirst) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    // For upPercent 20 and topUpFirst true, the result is (c + 20) * 31 + 1, where c is the
    // combined base value from the line above.
    result = result + upPercent;
    result = 31 * result + (topUpFirst ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // topUpFirst is printed under the label first, the same name its setter uses.
    return "PaymentSkuListTitleItem_{"
        + "upPercent=" + upPercent
        + ", first=" + topUpFirst
        + "}"
        + super.toString();
  }
}
