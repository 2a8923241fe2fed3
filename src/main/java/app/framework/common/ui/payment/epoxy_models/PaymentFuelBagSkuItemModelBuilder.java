package app.framework.common.ui.payment.epoxy_models;

import android.view.View;

import app.framework.common.ui.payment.SkuWrapper;

/**
 * Return type of the chainable setters of PaymentFuelBagSkuItemModel.
 */
public interface PaymentFuelBagSkuItemModelBuilder {
  PaymentFuelBagSkuItemModelBuilder withProduct(SkuWrapper product);

  PaymentFuelBagSkuItemModel withListener(View.OnClickListener listener);
}
