/*
 * Wraps an optional RetainChargeInfo together with content, title and an isShow flag.
 */
package app.model

data class RetainPayment(
    val retainChargeInfo: RetainChargeInfo?,
    val content: String,
    val isShow: Boolean,
    val title: String
)
