/*
 * An Epoxy model for one top-fans row, holding a single BookReward that decides its equality, hash
 * and debug text. Setters call onMutation before writing so Epoxy can reject changes made after
 * the model was added to a controller. The pre- and post-bind hooks check the same rule around
 * binding. The id, layout, visibility and show overrides only forward to EpoxyModel and return
 * this so calls can be chained.
 */
package app.framework.common.ui.bookdetail.topfans;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import app.model.BookReward;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.noveldawn.app.R;

public class TopFansItemModel_ extends TopFansItemModel implements GeneratedModel<ViewBindingHolder>, TopFansItemModelBuilder {

  @Override
  public final TopFansItemModelBuilder setBookReward(BookReward bookReward) {
    // onMutation must come before the assignment so the check happens before the field changes on
    // a model already added to a controller.
    onMutation();
    this.bookReward = bookReward;
    return this;
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The base addTo runs first, then addWithDebugValidation records the model's hash at add time,
    // which validateStateHasNotChangedSinceAdded compares against during binding.
    addWithDebugValidation(controller);
  }

  @Override
  public final void handlePostBind(ViewBindingHolder holder, int newPosition) {
    // Re-checks after binding, catching a bind call that mutated the model's state.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", newPosition);
  }

  // Pre-bind check that the model was not changed after being added.
  @Override
  public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, ViewBindingHolder holder, int newPosition) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", newPosition);
  }

  @Override
  public final void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.item_fan_ranks;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // Four always-empty listener slots, each contributing 0.
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    // Only bookReward adds real state. A null reward contributes 0, so two null-reward models with
    // equal base state hash the same.
    result = 31 * result + (bookReward != null ? bookReward.hashCode() : 0);
    return result;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TopFansItemModel_)) return false;
    // Base fields are compared first through super.equals, and only then the reward, which uses
    // BookReward.equals, with null equal only to null.
    if (!super.equals(o)) return false;
    TopFansItemModel_ that = (TopFansItemModel_) o;
    if (bookReward != null ? !bookReward.equals(that.bookReward) : that.bookReward != null) {
      return false;
    }
    return true;
  }

  @Override
  public final String toString() {
    return "TopFansItemModel_{"
        + "bookReward=" + bookReward
        + "}"
        + super.toString();
  }

  @Override
  public final EpoxyModel<ViewBindingHolder> id(long id) {
    super.id(id);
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
  public final EpoxyModel<ViewBindingHolder> id(CharSequence key, long secondaryId) {
    super.id(key, secondaryId);
    return this;
  }

  @Override
  public final EpoxyModel<ViewBindingHolder> id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final EpoxyModel<ViewBindingHolder> id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public final TopFansItemModelBuilder withId(CharSequence key) {
    // Same as id(key), but typed as the builder interface so builder-style chains keep their type.
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel<ViewBindingHolder> layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public final EpoxyModel<ViewBindingHolder> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public final EpoxyModel<ViewBindingHolder> reset() {
    // The reward is cleared before the base reset so a reset model carries no reward into its next
    // use.
    this.bookReward = null;
    super.reset();
    return this;
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, ViewBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleWidth, int visibleHeight, ViewBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, holder);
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

}
