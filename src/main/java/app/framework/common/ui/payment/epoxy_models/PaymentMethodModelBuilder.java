/*
 * Declares chained setters for a payment method row, covering a title, a callback that receives a
 * String value, enabled, a PaymentChannel style and selected, each in a plain and a set-prefixed
 * form that returns the builder.
 */
package app.framework.common.ui.payment.epoxy_models;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.model.PaymentChannel;

public interface PaymentMethodModelBuilder {
  PaymentMethodModelBuilder title(CharSequence title);

  PaymentMethodModelBuilder onValueChanged(Function1<? super String, Unit> onValueChanged);

  PaymentMethodModelBuilder enabled(boolean enabled);

  PaymentMethodModelBuilder style(PaymentChannel style);

  PaymentMethodModelBuilder selected(boolean selected);

  PaymentMethodModelBuilder setTitle(CharSequence title);

  PaymentMethodModelBuilder setOnValueChanged(Function1<? super String, Unit> onValueChanged);

  PaymentMethodModelBuilder setEnabled(boolean enabled);

  PaymentMethodModelBuilder setStyle(PaymentChannel style);

  PaymentMethodModelBuilder setSelected(boolean selected);
}
