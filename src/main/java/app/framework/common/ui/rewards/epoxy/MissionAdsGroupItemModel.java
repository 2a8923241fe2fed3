/*
 * Describes a group of ads as one full-width Epoxy row. Callers set a list of AdConfig entries and
 * an optional callback that takes a list, then add the model to a controller. Epoxy builds a
 * MissionAdsGroupItem in code, copies the listener and list onto it, and then calls updateSummary.
 * addTo rejects a model whose list was never set, and the validation hooks around binding reject
 * changes made after the model was added. Equality, hashing and the diff bind compare the list
 * with List.equals and the listener only by null-ness.
 */
package app.framework.common.ui.rewards.epoxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.model.AdConfig;

import util.HashUtil;

/**
 * Epoxy model for the programmatically built {@link MissionAdsGroupItem} view.
 */
public final class MissionAdsGroupItemModel
    extends EpoxyModel<MissionAdsGroupItem>
    implements GeneratedModel<MissionAdsGroupItem>, MissionAdsGroupItemModelBuilder {
  /**
   * Only bit 0 is used, and it marks that setList was called.
   */
  public final BitSet assignedFlags = new BitSet(2);
  public List<AdConfig> list;
  public Function1<? super List<AdConfig>, Unit> listener = null;

  // Begin setters

  public MissionAdsGroupItemModelBuilder setList(List list) {
    // The raw List parameter is stored as is in the typed field. Setting it, even to null or an
    // empty list, marks the required value as given.
    this.assignedFlags.set(0);
    this.onMutation();
    this.list = list;
    return this;
  }

  /**
   * Optional: it sets no flag, so addTo passes without it.
   */
  public MissionAdsGroupItemModelBuilder setListener(Function1<? super List<AdConfig>, Unit> listener) {
    this.onMutation();
    this.listener = listener;
    return this;
  }

  // Finish attributes

  @Override
  @CallSuper
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // Only the flag is read, so an empty or null list still passes.
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for list");
    }
  }

  // Verifies the model was not changed between being added and being bound.
  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, final MissionAdsGroupItem object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MissionAdsGroupItem object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // updateSummary runs after binding, so it works from the list and listener just set on the
    // view.
    object.updateSummary();
  }

  @Override
  public void bind(MissionAdsGroupItem object) {
    super.bind(object);
    object.setListener(this.listener);
    // The view's field receives this same list object.
    object.list = list;
  }

  @Override
  public void bind(MissionAdsGroupItem object, EpoxyModel previousModel) {
    if (!(previousModel instanceof MissionAdsGroupItemModel)) {
      bind(object);
      return;
    }
    MissionAdsGroupItemModel that = (MissionAdsGroupItemModel) previousModel;
    super.bind(object);
    if ((listener == null) != (that.listener == null)) {
      object.setListener(this.listener);
    }
    // List.equals compares element by element, so a new list holding equal AdConfig entries in the
    // same order skips the assignment.
    if (list != null ? !list.equals(that.list) : that.list != null) {
      object.list = list;
    }
  }

  @Override
  public void unbind(MissionAdsGroupItem object) {
    super.unbind(object);
    // Clearing the listener keeps a recycled view from holding this model's callback.
    object.setListener(null);
  }


  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the whole span count, so the group always spans the full row.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public MissionAdsGroupItemModel show() {
    super.show();
    return this;
  }


  @Override
  public MissionAdsGroupItemModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MissionAdsGroupItemModel hide() {
    super.hide();
    return this;
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public View buildView(ViewGroup parent) {
    // The view is built in code with the parent's context, at full width and with its height
    // wrapping the content.
    final MissionAdsGroupItem object = new MissionAdsGroupItem(parent.getContext());
    object.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return object;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MissionAdsGroupItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MissionAdsGroupItemModel that = (MissionAdsGroupItemModel) o;
    if ((list != null) ? !list.equals(that.list) : (that.list != null)) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // base hash, already multiplied out for the fields below
    int result = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    // The list hash is added to the pre-multiplied base. An empty list adds 1, since List.hashCode
    // of an empty list is 1, so base R with no listener gives 31 * (R + 1).
    result = result + (list != null ? list.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listener is left out of the text.
    return "MissionAdsGroupItemModel_{"
        + "list_List=" + list
        + "}"
        + super.toString();
  }

  @Override
  public MissionAdsGroupItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MissionAdsGroupItemModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MissionAdsGroupItemModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MissionAdsGroupItemModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MissionAdsGroupItemModel id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public MissionAdsGroupItemModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MissionAdsGroupItemModel layout(int layoutRes) {
    // This throws because the view is built in code rather than from a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MissionAdsGroupItemModel spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MissionAdsGroupItem object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MissionAdsGroupItem object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MissionAdsGroupItemModel reset() {
    // Clearing the flag means addTo throws again until setList is called.
    assignedFlags.clear();
    list = null;
    listener = null;
    super.reset();
    return this;
  }

  // Uses a fixed string as this model's id.
  public MissionAdsGroupItemModelBuilder withDefaultId() {
    // Every model given this default shares the same string id, so two of them in one build would
    // carry one id.
    super.id("MissionPointWallItemModel_");
    return this;
  }
}
