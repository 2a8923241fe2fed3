/*
 * Runs a guarded start-up step: unless attribution identifiers report tracking as limited, it
 * reloads the metadata rules through WorkScheduler.fetchAppSettings and then sets
 * WorkScheduler.enabled to true, passing every throw to CrashShieldHandler.
 */
package app.work

import com.facebook.FacebookSdk
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object DeferredFlagTask : Runnable {

    override fun run() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            val appContext = FacebookSdk.getApplicationContext()
            val appSettings = AttributionIdentifiers.getAttributionIdentifiers(appContext)
            // A null identifiers result is treated as not limited, so the rules still load.
            if (appSettings == null || !appSettings.isTrackingLimited) {
                WorkScheduler.fetchAppSettings()
                if (!CrashShieldHandler.isObjectCrashing(WorkScheduler::class.java)) {
                    try {
                        WorkScheduler.enabled = true
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, WorkScheduler::class.java)
                    }
                }
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this)
        }
    }
}
