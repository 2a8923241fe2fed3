/*
 * Connectivity comes from the deprecated activeNetworkInfo. A null context, a missing service or
 * no active network all give false.
 */
package k3

import android.content.Context
import android.net.ConnectivityManager

/** Whether the device has a connected network now. */
object NetworkUtil {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
