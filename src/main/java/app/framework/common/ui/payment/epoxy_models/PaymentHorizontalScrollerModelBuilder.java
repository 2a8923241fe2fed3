package app.framework.common.ui.payment.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

/**
 * Return type of the chainable setters of PaymentHorizontalScrollerModel.
 */
public interface PaymentHorizontalScrollerModelBuilder {
  PaymentHorizontalScrollerModelBuilder setSelectPos(int value);

  PaymentHorizontalScrollerModel models(List<? extends EpoxyModel<?>> value);
}
