package app.framework.common.ui.payment.epoxy_models;

/**
 * Return type of the chainable setters of PaymentSkuListTitleDialogItem_.
 */
public interface PaymentSkuListTitleDialogItemBuilder {
  PaymentSkuListTitleDialogItemBuilder upPercent(int upPercent);
}
