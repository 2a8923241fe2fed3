/*
 * Describes the check-in row as an Epoxy model. Callers set a WelfareSign, the position for today
 * and two optional callbacks, one taking a WelfareSignItem and one taking no argument. Epoxy
 * builds a MissionCheckInItem in code, copies the four values onto it, and then calls updateViews.
 * addTo rejects a model whose sign was never set, and validation around binding rejects changes
 * made after the model was added. The diff bind, equals and hashCode compare sign by equals,
 * todayPosition by value and both callbacks only by null-ness.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.model.WelfareSign;
import app.model.WelfareSignItem;

import util.HashUtil;

/**
 * Epoxy model for the programmatically built {@link MissionCheckInItem} view.
 */
public final class MissionCheckInItemModel
    extends EpoxyModel<MissionCheckInItem>
    implements GeneratedModel<MissionCheckInItem>, MissionCheckInItemModelBuilder {
  public WelfareSign sign;
  /**
   * Sized for four values, but only bit 0, for sign, is set or checked; todayPosition and the
   * callbacks rely on their defaults.
   */
  public final BitSet assignedFlags = new BitSet(4);
  /**
   * Defaults to 0, which is also the value reset restores; no range is checked here.
   */
  public int todayPosition = 0;
  public Function1<? super WelfareSignItem, Unit> checkInListener = null;
  public Function0<Unit> checkRuleListener = null;

  // Begin setters

  public MissionCheckInItemModelBuilder setSign(WelfareSign sign) {
    // Marks sign as given, even when it is null.
    this.assignedFlags.set(0);
    this.onMutation();
    this.sign = sign;
    return this;
  }

  public MissionCheckInItemModelBuilder setTodayPosition(int todayPosition) {
    // Not tracked in assignedFlags, so an unset position stays 0 and addTo still passes.
    this.onMutation();
    this.todayPosition = todayPosition;
    return this;
  }

  public MissionCheckInItemModelBuilder setCheckInListener(Function1<? super WelfareSignItem, Unit> checkInListener) {
    this.onMutation();
    this.checkInListener = checkInListener;
    return this;
  }

  public MissionCheckInItemModelBuilder setCheckRuleListener(Function0<Unit> checkRuleListener) {
    this.onMutation();
    this.checkRuleListener = checkRuleListener;
    return this;
  }

  // Finish attributes

  // Uses a fixed string as this model's id.
  public MissionCheckInItemModelBuilder withDefaultId() {
    // Every model using this default shares one string id.
    super.id("missionCheckIn");
    return this;
  }

  @Override
  @CallSuper
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // Only sign is required, and a null sign still passes because only the flag is read.
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for sign");
    }
  }

  // Verifies the model was not changed between being added and being bound.
  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, final MissionCheckInItem object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MissionCheckInItem object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // updateViews runs after the fields are assigned, so it works from the sign, position and
    // callbacks just set.
    object.updateViews();
  }

  @Override
  public void bind(MissionCheckInItem object) {
    super.bind(object);
    object.setCheckRuleListener(this.checkRuleListener);
    object.sign = sign;
    object.setCheckInListener(this.checkInListener);
    // The model's todayPosition lands in the view's toDayPosition field.
    object.toDayPosition = todayPosition;
  }

  @Override
  public void bind(MissionCheckInItem object, EpoxyModel previousModel) {
    if (!(previousModel instanceof MissionCheckInItemModel)) {
      bind(object);
      return;
    }
    MissionCheckInItemModel that = (MissionCheckInItemModel) previousModel;
    super.bind(object);
    // Each callback is pushed only when its null-ness differs from the previous model's, matching
    // equals.
    if ((checkRuleListener == null) != (that.checkRuleListener == null)) {
      object.setCheckRuleListener(this.checkRuleListener);
    }
    if (sign != null ? !sign.equals(that.sign) : that.sign != null) {
      object.sign = sign;
    }
    if ((checkInListener == null) != (that.checkInListener == null)) {
      object.setCheckInListener(this.checkInListener);
    }
    // Compared by value. For example, a previous 2 and a new 3 copies 3, while two zeros copy
    // nothing.
    if (todayPosition != that.todayPosition) {
      object.toDayPosition = todayPosition;
    }
  }

  @Override
  public void unbind(MissionCheckInItem object) {
    super.unbind(object);
    // Both callbacks are cleared, so a recycled view keeps neither.
    object.setCheckInListener(null);
    object.setCheckRuleListener(null);
  }


  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the whole span count, so the check-in row fills the width.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public MissionCheckInItemModel show() {
    super.show();
    return this;
  }


  @Override
  public MissionCheckInItemModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MissionCheckInItemModel hide() {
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
    final MissionCheckInItem object = new MissionCheckInItem(parent.getContext());
    object.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return object;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MissionCheckInItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MissionCheckInItemModel that = (MissionCheckInItemModel) o;
    if ((sign != null) ? !sign.equals(that.sign) : (that.sign != null)) {
      return false;
    }
    if (todayPosition != that.todayPosition) {
      return false;
    }
    if ((checkInListener == null) != (that.checkInListener == null)) {
      return false;
    }
    if ((checkRuleListener == null) != (that.checkRuleListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // base hash, already multiplied out for the fields below
    int result = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    result = result + (sign != null ? sign.hashCode() : 0);
    // Each later field multiplies by 31 first. With R + sign hash = 10, todayPosition 2 and both
    // callbacks set, 31*10+2 = 312, then 31*312+1 = 9673, then 31*9673+1 = 299864, wrapping on int
    // overflow.
    result = 31 * result + todayPosition;
    result = 31 * result + (checkInListener != null ? 1 : 0);
    result = 31 * result + (checkRuleListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Both callbacks are left out; only sign and todayPosition appear.
    return "MissionCheckInItemModel_{"
        + "sign_WelfareSign=" + sign
        + ", todayPosition_Int=" + todayPosition
        + "}"
        + super.toString();
  }

  @Override
  public MissionCheckInItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MissionCheckInItemModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MissionCheckInItemModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MissionCheckInItemModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MissionCheckInItemModel id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public MissionCheckInItemModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MissionCheckInItemModel layout(int layoutRes) {
    // This throws because the view is built in code rather than from a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MissionCheckInItemModel spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MissionCheckInItem object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MissionCheckInItem object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MissionCheckInItemModel reset() {
    // Fields return to their defaults and the flag is cleared, so addTo throws until setSign is
    // called again.
    assignedFlags.clear();
    sign = null;
    todayPosition = 0;
    checkInListener = null;
    checkRuleListener = null;
    super.reset();
    return this;
  }
}
