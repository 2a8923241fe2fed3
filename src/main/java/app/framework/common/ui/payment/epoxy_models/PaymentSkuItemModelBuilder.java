package app.framework.common.ui.payment.epoxy_models;

/**
 * Return type of the chainable setters of PaymentSkuItemModel. It declares no methods of its own.
 */
public interface PaymentSkuItemModelBuilder {
}
