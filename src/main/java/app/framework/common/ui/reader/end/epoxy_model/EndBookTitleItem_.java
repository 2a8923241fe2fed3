/*
 * Epoxy model with no fields of its own, inflated from end_book_title_layout and bound through a
 * ViewBindingHolder. withTitleItemId gives it a fixed id. addTo registers it and records its
 * state, and the pre- and post-bind hooks check that this state has not changed since. Equality,
 * hashing and reset depend only on the parent class. The id, show, hide and span methods only
 * forward to Epoxy and return this so calls keep chaining.
 */
package app.framework.common.ui.reader.end.epoxy_model;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import com.airbnb.epoxy.GeneratedModel;
import com.noveldawn.app.R;

public class EndBookTitleItem_ extends EndBookTitleItem implements GeneratedModel<ViewBindingHolder>, EndBookTitleItemBuilder {

  @Override
  public final int getDefaultLayout() {
    return R.layout.end_book_title_layout;
  }

  @Override
  public final void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // This call must come after super.addTo; it records the hashCode that handlePreBind and
    // handlePostBind later compare with.
    addWithDebugValidation(epoxyController);
  }

  public final EndBookTitleItemBuilder withTitleItemId() {
    // Fixed id "titleItem": two title models given their ids this way in one controller build
    // would share an id.
    super.id("titleItem");
    return this;
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, ViewBindingHolder holder, int position) {
    // Throws when the state recorded at addTo no longer matches, that is, when the model was
    // changed after being added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public final void handlePostBind(ViewBindingHolder holder, int position) {
    // The same check after binding catches changes made during the bind call itself.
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
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder holder) {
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
    // There are no fields of its own to clear, so reset is only the parent's.
    super.reset();
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EndBookTitleItem_)) return false;
    if (!super.equals(o)) return false;
    // Beyond the class check, equality is whatever the parent class decides.
    return true;
  }

  @Override
  public final int hashCode() {
    // The four "* 31 + 0" steps only scale the parent hash: a parent value of 2 becomes 2 × 923521
    // = 1847042.
    return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
  }

  @Override
  public final String toString() {
    // The braces are empty because there are no fields of its own; the parent's text follows.
    return "EndBookTitleItem_{" +
        "}" + super.toString();
  }
}
