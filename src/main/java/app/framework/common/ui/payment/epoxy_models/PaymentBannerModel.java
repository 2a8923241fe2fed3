/*
 * Describes one full-width payment banner row for an Epoxy list. The model holds an ActOperation
 * and two optional callbacks, builds a PaymentBanner view in code, and copies its values onto that
 * view when bound. Setters call onMutation and return the builder for chaining, and addTo rejects
 * a model whose act was never set, tracked by bit 0 of assignedFlags. On a rebind it compares
 * against the previous model so only changed values reach the view, and handlePostBind then calls
 * bindBanner once every value is in place.
 */
package app.framework.common.ui.payment.epoxy_models;

import util.HashUtil;

import android.view.View;
import android.view.ViewGroup;

import app.model.ActOperation;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class PaymentBannerModel extends EpoxyModel<PaymentBanner> implements GeneratedModel<PaymentBanner>, PaymentBannerModelBuilder {
  /**
   * Bit 0 is set by act(...) and checked in addTo; reset clears it, so a reused model must be
   * given act again.
   */
  public final BitSet assignedFlags = new BitSet(3);
  public ActOperation act;
  public Function0<Unit> listener = null;
  public Function1<? super Boolean, Unit> visibleChangeListener = null;

  @Override
  public void bind(PaymentBanner object) {
    super.bind(object);
    // act is written straight to the field while the callbacks go through setters; bindBanner runs
    // later in handlePostBind, after all three are set.
    object.act = act;
    object.setVisibleChangeListener(visibleChangeListener);
    object.setListener(listener);
  }

  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
  @Override
  public void bind(final PaymentBanner object, EpoxyModel<?> previousModel) {
    // With no previous model of this type to compare against, every value is set as on a first
    // bind.
    if (!(previousModel instanceof PaymentBannerModel)) {
      bind(object);
      return;
    }
    PaymentBannerModel that = (PaymentBannerModel) previousModel;
    super.bind(object);
    if ((act != null ? !act.equals(that.act) : that.act != null)) {
      object.act = act;
    }
    // Callbacks are compared only by whether they are null, as in equals: if the old listener A
    // and the new listener B are both non-null, the view keeps A.
    if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
      object.setVisibleChangeListener(visibleChangeListener);
    }
    if ((listener == null) != (that.listener == null)) {
      object.setListener(listener);
    }
  }

  @Override
  public void handlePostBind(PaymentBanner object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after the bind overloads have copied act and the callbacks, so bindBanner sees the
    // current values.
    object.bindBanner();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, PaymentBanner object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the"
        + " controller and being bound.", position);
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public View buildView(final ViewGroup parent) {
    PaymentBanner paymentBanner = new PaymentBanner(parent.getContext());
    // The view is built in code rather than inflated, so its width follows the parent and its
    // height wraps the content.
    paymentBanner.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return paymentBanner;
  }

  public PaymentBannerModelBuilder act(ActOperation act) {
    // act is mandatory, so null fails here at the setter rather than later at bind time.
    if (act == null) {
      throw new IllegalArgumentException("act cannot be null");
    }
    assignedFlags.set(0);
    // onMutation runs before the field write so that Epoxy's check against changing a model
    // already added to a controller happens before any state changes.
    onMutation();
    this.act = act;
    return this;
  }

  public PaymentBannerModelBuilder listener(Function0 listener) {
    // Unlike act, a null callback is accepted and sets no flag.
    onMutation();
    this.listener = listener;
    return this;
  }

  public PaymentBannerModelBuilder visibleChangeListener(Function1 visibleChangeListener) {
    onMutation();
    this.visibleChangeListener = visibleChangeListener;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model is added, so a missing act surfaces as an exception during
    // the controller's build.
    if (!assignedFlags.get(0)) throw new IllegalStateException("A value is required for act");
  }

  @Override
  public void unbind(PaymentBanner object) {
    super.unbind(object);
    // Only the callbacks are detached; act stays on the view until the next bind.
    object.setListener(null);
    object.setVisibleChangeListener(null);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final PaymentBanner object) {
    object.handleVisibilityStateChanged(visibilityState);
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final PaymentBanner object) {
    object.handleVisibilityChanged();
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public int getDefaultLayout() {
    // There is no layout resource because buildView creates the view; layout(int) refuses one for
    // the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  public PaymentBannerModelBuilder defaultId() {
    // Every model given defaultId shares the id paymentBanner, so a list holding two banners needs
    // another id overload.
    super.id("paymentBanner");
    return this;
  }

  @Override
  public EpoxyModel<PaymentBanner> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel<PaymentBanner> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel<PaymentBanner> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel<PaymentBanner> id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel<PaymentBanner> id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EpoxyModel<PaymentBanner> id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel<PaymentBanner> layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EpoxyModel<PaymentBanner> hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel<PaymentBanner> show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel<PaymentBanner> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel<PaymentBanner> reset() {
    assignedFlags.clear();
    act = null;
    listener = null;
    visibleChangeListener = null;
    super.reset();
    return this;
  }

  public PaymentBannerModelBuilder withSpanSize(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public EpoxyModel<PaymentBanner> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  // The banner always takes the full row.
  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PaymentBannerModel)) return false;
    if (!super.equals(o)) return false;
    PaymentBannerModel that = (PaymentBannerModel) o;
    if ((act != null ? !act.equals(that.act) : that.act != null)) {
      return false;
    }
    // Because callbacks count only by presence, two models with different non-null callbacks are
    // equal, and Epoxy's diff treats the row as unchanged.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    result = result + (act != null ? act.hashCode() : 0);
    // Callbacks add 1 or 0 for presence only, so the hash agrees with equals.
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (visibleChangeListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentBannerModel_{"
        + "act_ActOperation=" + act
        + "}"
        + super.toString();
  }
}
