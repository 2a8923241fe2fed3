/*
 * Epoxy model that shows an EndPageBook with a click listener, inflated from layout_end_adapter
 * and bound through a ViewBindingHolder. Its setters write the book and listener into fields it
 * inherits from its parent class, and each setter calls onMutation before the write. addTo hands
 * the model to a controller and records its state, and the pre- and post-bind hooks then check
 * that the equals/hashCode state has not moved since. The id, show, hide and span overrides only
 * forward to Epoxy and return this so calls keep chaining.
 */
package app.framework.common.ui.reader.end.epoxy_model;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import com.airbnb.epoxy.GeneratedModel;
import com.noveldawn.app.R;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.model.EndPageBook;

public class EndBookRecommendTopItem_ extends EndBookRecommendTopItem implements GeneratedModel<ViewBindingHolder>, EndBookRecommendTopItemBuilder {

  @Override
  public final int getDefaultLayout() {
    return R.layout.layout_end_adapter;
  }

  @Override
  public final void addTo(EpoxyController epoxyController) {
    // super.addTo registers the model first; addWithDebugValidation then records the hashCode that
    // handlePreBind and handlePostBind compare against when debug validation is on.
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  @Override
  public final EndBookRecommendTopItemBuilder withId(CharSequence csi) {
    super.id(csi);
    return this;
  }

  @Override
  public final EndBookRecommendTopItemBuilder setListener(Function0<Unit> listener) {
    // onMutation runs before the field changes so Epoxy can reject edits to a model that is
    // already added to a controller.
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public final EndBookRecommendTopItemBuilder setEndPageBook(EndPageBook endPageBook) {
    onMutation();
    this.endPageBook = endPageBook;
    return this;
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, ViewBindingHolder holder, int position) {
    // Throws when the current hashCode differs from the one recorded in addTo, so a setter called
    // after adding is caught here, before the view is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public final void handlePostBind(ViewBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, ViewBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ViewBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public final EpoxyModel<ViewBindingHolder> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final EpoxyModel<ViewBindingHolder> id(Number... keys) {
    super.id(keys);
    return this;
  }

  @Override
  public final EpoxyModel<ViewBindingHolder> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public final EpoxyModel<ViewBindingHolder> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel<ViewBindingHolder> id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final EpoxyModel<ViewBindingHolder> id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public final EpoxyModel<ViewBindingHolder> layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public final EpoxyModel<ViewBindingHolder> spanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public final EpoxyModel<ViewBindingHolder> show() {
    super.show();
    return this;
  }

  @Override
  public final EpoxyModel<ViewBindingHolder> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public final EpoxyModel<ViewBindingHolder> hide() {
    super.hide();
    return this;
  }

  @Override
  public final EpoxyModel<ViewBindingHolder> reset() {
    // Both fields are cleared before super.reset, so a reset model carries no book or listener
    // into its next use.
    this.endPageBook = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EndBookRecommendTopItem_)) return false;
    if (!super.equals(o)) return false;
    EndBookRecommendTopItem_ that = (EndBookRecommendTopItem_) o;
    // Both fields must match for equality; the listener is compared with equals, so two listener
    // objects that use identity equality make otherwise identical models differ.
    if (endPageBook != null ? !endPageBook.equals(that.endPageBook) : that.endPageBook != null) return false;
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Each "* 31 + 0" step adds nothing, so a super.hashCode() of 1 becomes 31^4 = 923521 before
    // the two fields are folded in with the same multiplier, with int overflow wrapping.
    int result = (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
    result = 31 * result + (endPageBook != null ? endPageBook.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // The listener is left out of the text; only the book and the parent's description appear.
    return "EndBookRecommendTopItem_{" +
        "endPageBook=" + endPageBook +
        "}" + super.toString();
  }
}
