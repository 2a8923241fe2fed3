/*
 * Lets a controller set up a banner row in one chained expression. Each setter returns the
 * builder, and addTo returns void, so it must come last.
 */
package app.framework.common.ui.payment.epoxy_models;

import app.model.ActOperation;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Return type of the chainable setters of PaymentBannerModel.
 */
public interface PaymentBannerModelBuilder {
  PaymentBannerModelBuilder act(ActOperation act);

  PaymentBannerModelBuilder listener(Function0<Unit> listener);

  /**
   * The listener takes a Kotlin Boolean function, so a Java lambda for it has to return
   * Unit.INSTANCE.
   */
  PaymentBannerModelBuilder visibleChangeListener(Function1<? super Boolean, Unit> visibleChangeListener);

  PaymentBannerModelBuilder withSpanSize(EpoxyModel.SpanSizeOverrideCallback callback);

  void addTo(EpoxyController controller);
}
