package app.model

/** The payment channels offered to the user, and whether the next purchase is the first one. */
data class PaymentChannels(val channels: List<PaymentChannel>, val isFirstPay: Boolean)
