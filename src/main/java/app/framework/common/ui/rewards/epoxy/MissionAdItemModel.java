/*
 * Describes one ad row for an Epoxy list. Callers set an AdConfig and an optional click callback,
 * then add the model to a controller. Epoxy later builds a MissionAdItem in code and binds these
 * fields onto it. addTo refuses a model whose ad was never set, and the validation hooks before
 * and after binding reject a model that changed after it was added. The full bind copies every
 * field, the diff bind copies only what differs from the previous model, and handlePostBind then
 * asks the view to refresh. equals and hashCode compare the ad by value and the listener only by
 * whether it is null.
 */
package app.framework.common.ui.rewards.epoxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.model.AdConfig;

import util.HashUtil;

/**
 * Epoxy model for the programmatically built {@link MissionAdItem} view.
 */
public final class MissionAdItemModel
    extends EpoxyModel<MissionAdItem>
    implements GeneratedModel<MissionAdItem>, MissionAdItemModelBuilder {
  /**
   * Bit 0 marks that setAd was called; nothing here sets or reads bit 1.
   */
  public final BitSet assignedFlags = new BitSet(2);
  public AdConfig ad;
  public Function1<? super AdConfig, Unit> adClickedListener = null;

  // Begin setters

  @Override
  public MissionAdItemModelBuilder setAd(AdConfig ad) {
    // The flag is set even when ad is null, so a null ad still passes the required check in addTo.
    this.assignedFlags.set(0);
    this.onMutation();
    this.ad = ad;
    return this;
  }

  /**
   * Optional attribute: it sets no flag, so leaving it unset never makes addTo fail.
   */
  @Override
  public MissionAdItemModelBuilder setAdClickedListener(Function1<? super AdConfig, Unit> adClickedListener) {
    this.onMutation();
    this.adClickedListener = adClickedListener;
    return this;
  }

  // Finish attributes

  @Override
  @CallSuper
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // The check reads only the flag, not the value, and runs after the model has been handed to
    // the controller.
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for ad");
    }
  }

  // Verifies the model was not changed between being added and being bound.
  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, final MissionAdItem object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MissionAdItem object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // This runs after the fields are assigned, so updateViews works from the ad and listener that
    // were just set on the view.
    object.updateViews();
  }

  @Override
  public void bind(MissionAdItem object) {
    super.bind(object);
    // The ad goes straight into the view's field, and nothing is redrawn until handlePostBind
    // calls updateViews.
    object.ad = ad;
    object.setAdClickedListener(this.adClickedListener);
  }

  @Override
  public void bind(MissionAdItem object, EpoxyModel previousModel) {
    if (!(previousModel instanceof MissionAdItemModel)) {
      bind(object);
      return;
    }
    MissionAdItemModel that = (MissionAdItemModel) previousModel;
    super.bind(object);
    // The ad is copied only when it differs by equals from the previous model's ad, with a null on
    // either side handled.
    if (ad != null ? !ad.equals(that.ad) : that.ad != null) {
      object.ad = ad;
    }
    // Listeners are compared only by null-ness, as in equals, so replacing one non-null listener
    // with another makes no setter call here.
    if ((adClickedListener == null) != (that.adClickedListener == null)) {
      object.setAdClickedListener(this.adClickedListener);
    }
  }

  @Override
  public void unbind(MissionAdItem object) {
    super.unbind(object);
    // Clearing the listener keeps a recycled view from holding this model's callback.
    object.setAdClickedListener(null);
  }


  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the whole span count, so the row fills the width; with 3 spans it takes all 3.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public MissionAdItemModel show() {
    super.show();
    return this;
  }


  @Override
  public MissionAdItemModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MissionAdItemModel hide() {
    super.hide();
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // The view comes from buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public View buildView(ViewGroup parent) {
    final MissionAdItem object = new MissionAdItem(parent.getContext());
    // The width matches the parent and the height wraps the content; margin params allow margins
    // to be set on the item.
    object.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return object;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MissionAdItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MissionAdItemModel that = (MissionAdItemModel) o;
    if ((ad != null) ? !ad.equals(that.ad) : (that.ad != null)) {
      return false;
    }
    if ((adClickedListener == null) != (that.adClickedListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // base hash, already multiplied out for the fields below
    int result = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    // The ad's hash is added without a multiply because the base is already multiplied out. For
    // example, base R, ad hash H and a set listener give 31 * (R + H) + 1, wrapping on int
    // overflow.
    result = result + (ad != null ? ad.hashCode() : 0);
    result = 31 * result + (adClickedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listener is left out of the text.
    return "MissionAdItemModel_{"
        + "ad_AdConfig=" + ad
        + "}"
        + super.toString();
  }

  /**
   * Each id overload delegates to Epoxy and returns this as the concrete model, so calls can
   * chain.
   */
  @Override
  public MissionAdItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MissionAdItemModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MissionAdItemModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MissionAdItemModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MissionAdItemModel id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public MissionAdItemModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MissionAdItemModel layout(int layoutRes) {
    // This throws for the same reason as getDefaultLayout: the view is built in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MissionAdItemModel spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MissionAdItem object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MissionAdItem object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MissionAdItemModel reset() {
    // After reset the flag is clear again, so addTo throws until setAd is called anew.
    assignedFlags.clear();
    ad = null;
    adClickedListener = null;
    super.reset();
    return this;
  }
}
