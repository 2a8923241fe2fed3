package app.framework.common.ui.payment.epoxy_models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

/**
 * Return type of the chainable setters of PaymentFooterModel.
 */
public interface PaymentFooterModelBuilder {
  PaymentFooterModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

  void addTo(EpoxyController controller);
}
