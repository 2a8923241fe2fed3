/*
 * Unlike the dialog variant, which has only upPercent, this builder also takes first and a
 * span-size callback, and it ends with addTo so a controller can add it directly.
 */
package app.framework.common.ui.payment.epoxy_models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

/**
 * Return type of the chainable setters of PaymentSkuListTitleItem_.
 */
public interface PaymentSkuListTitleItemBuilder {
  PaymentSkuListTitleItemBuilder upPercent(int upPercent);

  PaymentSkuListTitleItemBuilder first(boolean first);

  PaymentSkuListTitleItemBuilder withSpanSize(EpoxyModel.SpanSizeOverrideCallback callback);

  void addTo(EpoxyController controller);
}
