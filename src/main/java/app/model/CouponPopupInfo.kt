/*
 * Holds the popup's title, description, button label, action string and end time.
 */
package app.model

data class CouponPopupInfo(
    val title: String,
    val desc: String,
    val endTime: Long,
    val buttonText: String,
    val action: String
)
