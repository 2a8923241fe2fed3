/*
 * Describes one full-width row holding a StoreRecommendBanner and feeds it to a TopicStreamerItem
 * view built in code. The banner and posId are required: their setters reject null and mark
 * assignedAttributes, so addTo can refuse a model that lacks either. bind copies posId, the banner
 * and both callbacks onto the view, and the diffing bind copies only what changed. After binding,
 * the view's bindBanner is called. Visibility events are forwarded to the view, and unbind removes
 * its callbacks.
 */
package app.framework.common.ui.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.model.StoreRecommendBanner;

public final class TopicStreamerItemModel extends EpoxyModel<TopicStreamerItem> implements GeneratedModel<TopicStreamerItem>, TopTagsItemModelMarker {
  /**
   * Bit 0 marks recommendBanner and bit 1 marks posId. No other bit is read.
   */
  public final BitSet assignedAttributes = new BitSet(5);
  public StoreRecommendBanner recommendBanner;

  public String posId;

  /**
   * Counted in equals and hashCode, but never passed to the view.
   */
  public int realPos_Int = 0;

  /**
   * Callback that takes a String and the banner. It is compared only by presence.
   */
  public Function2<? super String, ? super StoreRecommendBanner, Unit> listener_Function2 = null;

  /**
   * Callback that takes a Boolean and the banner. It is compared only by presence.
   */
  public Function2<? super Boolean, ? super StoreRecommendBanner, Unit> visibleChangeListener_Function2 = null;

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public View buildView(ViewGroup parent) {
    TopicStreamerItem v = new TopicStreamerItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // posId is checked before recommendBanner, so a model missing both reports posId.
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for posId");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for recommendBanner");
    }

  }

  @Override
  public void handlePostBind(final TopicStreamerItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after the state check, once bind has set the view's posId, banner and callbacks, so
    // bindBanner sees this model's values.
    object.bindBanner();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, final TopicStreamerItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(TopicStreamerItem object) {
    super.unbind(object);
    // Removing the callbacks means a recycled view keeps no reference to this model's functions.
    object.setListener(null);
    object.setVisibleChangeListener(null);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      TopicStreamerItem object) {
    // The view handles the new state before the base class does.
    object.dispatchEvent(visibilityState);
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TopicStreamerItem object) {
    // Any change in visible size, however small, refreshes the view.
    object.refresh();
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public TopicStreamerItemModel recommendBanner(StoreRecommendBanner recommendBanner) {
    if (recommendBanner == null) {
      throw new IllegalArgumentException("recommendBanner cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.recommendBanner = recommendBanner;
    return this;
  }

  public TopicStreamerItemModel posId(String posId) {
    if (posId == null) {
      throw new IllegalArgumentException("posId cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.posId = posId;
    return this;
  }

  /**
   * Optional, and it sets no bit.
   */
  public TopicStreamerItemModel realPos(int realPos) {
    onMutation();
    realPos_Int = realPos;
    return this;
  }

  public TopicStreamerItemModel listener(
      Function2<? super String, ? super StoreRecommendBanner, Unit> listener) {
    onMutation();
    listener_Function2 = listener;
    return this;
  }

  public TopicStreamerItemModel visibleChangeListener(
      Function2<? super Boolean, ? super StoreRecommendBanner, Unit> visibleChangeListener) {
    onMutation();
    visibleChangeListener_Function2 = visibleChangeListener;
    return this;
  }

  @Override
  public void bind(TopicStreamerItem object) {
    super.bind(object);
    // posId and the banner are written directly as fields, while the callbacks go through setters.
    object.posId = posId;
    object.setVisibleChangeListener(visibleChangeListener_Function2);
    object.setListener(listener_Function2);
    object.recommendBanner = recommendBanner;
  }

  @Override
  public void bind(TopicStreamerItem object, EpoxyModel<?> previousModel) {
    // A null previous model, or one of another class, gets a full bind.
    if (!(previousModel instanceof TopicStreamerItemModel)) {
      bind(object);
      return;
    }
    TopicStreamerItemModel that = (TopicStreamerItemModel) previousModel;
    super.bind(object);
    if (posId != null ? !posId.equals(that.posId) : that.posId != null) {
      object.posId = posId;
    }
    // A callback is replaced only when one side is null and the other is not. Two non-null
    // callbacks count as unchanged.
    if ((visibleChangeListener_Function2 == null) != (that.visibleChangeListener_Function2 == null)) {
      object.setVisibleChangeListener(visibleChangeListener_Function2);
    }
    if ((listener_Function2 == null) != (that.listener_Function2 == null)) {
      object.setListener(listener_Function2);
    }
    // The banner is compared with equals, so an equal but distinct object is not reassigned.
    if (recommendBanner != null ? !recommendBanner.equals(that.recommendBanner) : that.recommendBanner != null) {
      object.recommendBanner = recommendBanner;
    }
    if (realPos_Int != that.realPos_Int) {
      // only a null check of the view is left here
      object.getClass();
    }
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes the whole row. For example, with 2 spans it returns 2.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public EpoxyModel<TopicStreamerItem> reset() {
    // Returns every field to its default before the base class reset runs.
    assignedAttributes.clear();
    recommendBanner = null;
    posId = null;
    realPos_Int = 0;
    listener_Function2 = null;
    visibleChangeListener_Function2 = null;
    super.reset();
    return this;
  }

  @Override
  public EpoxyModel<TopicStreamerItem> show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel<TopicStreamerItem> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel<TopicStreamerItem> hide() {
    super.hide();
    return this;
  }

  /**
   * Same as spanSizeOverride, but returns this class so setter chains continue.
   */
  public TopicStreamerItemModel withSpanSize(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public String toString() {
    return "TopicStreamerItemModel_{"
        + "recommendBanner_StoreRecommendBanner=" + recommendBanner
        + ", posId_String=" + posId
        + ", realPos_Int=" + realPos_Int
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TopicStreamerItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TopicStreamerItemModel that = (TopicStreamerItemModel) o;
    if (recommendBanner != null ? !recommendBanner.equals(that.recommendBanner) : that.recommendBanner != null) {
      return false;
    }
    if (posId != null ? !posId.equals(that.posId) : that.posId != null) {
      return false;
    }
    if (realPos_Int != that.realPos_Int) {
      return false;
    }
    // Callbacks count only by presence, matching the diffing bind.
    if ((listener_Function2 == null) != (that.listener_Function2 == null)) {
      return false;
    }
    if ((visibleChangeListener_Function2 == null) != (that.visibleChangeListener_Function2 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // four slots that always add 0
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result + (recommendBanner != null ? recommendBanner.hashCode() : 0);
    result = 31 * result + (posId != null ? posId.hashCode() : 0);
    result = 31 * result + realPos_Int;
    result = 31 * result + (listener_Function2 != null ? 1 : 0);
    result = 31 * result + (visibleChangeListener_Function2 != null ? 1 : 0);
    return result;
  }

  @Override
  public EpoxyModel<TopicStreamerItem> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel<TopicStreamerItem> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel<TopicStreamerItem> id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Typed id variant that keeps this class's setters available when chaining.
   */
  public TopicStreamerItemModel idText(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel<TopicStreamerItem> id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public EpoxyModel<TopicStreamerItem> id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EpoxyModel<TopicStreamerItem> id(Number... keys) {
    super.id(keys);
    return this;
  }

  /**
   * The view comes from buildView, so a layout resource cannot be set.
   */
  @Override
  public EpoxyModel<TopicStreamerItem> layout(int arg0) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EpoxyModel<TopicStreamerItem> spanSizeOverride(
      @org.jetbrains.annotations.Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }
}
