package app.framework.common.ui.payment.epoxy_models;

/**
 * Return type of the chainable setters of PaymentFuelBagSkuItemModel. It declares no methods of its own.
 */
public interface PaymentFuelBagSkuItemModelBuilder {
}
