/*
 * Return type of the VoucherItem_ builder setters. It declares no methods.
 */
package app.framework.common.ui.rewards.dialog;

public interface VoucherItemBuilder {
}
