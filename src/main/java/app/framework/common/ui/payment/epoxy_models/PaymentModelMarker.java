package app.framework.common.ui.payment.epoxy_models;

/**
 * Empty marker type that declares no members for implementers.
 */
public interface PaymentModelMarker {
}
