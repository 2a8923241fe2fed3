package app.framework.common.ui.payment.epoxy_models;

/**
 * Builder type of PaymentChannelTitleItem_; its setters return the model itself.
 */
public interface DelayedScrollTask2 {
}
