// Stand-in for the Huawei analytics client (HMS Analytics), which Maven does not serve. It is
// never chosen on this Google build (PaymentPlatforms.createAnalytics picks Firebase), so it
// holds only the context it is made with.
package group.deny.platform_huawei

import android.content.Context

class HwAnalytics(val context: Context)
