/*
 * Android service whose onBind returns null, so no client can bind to it.
 */
package app.framework.common.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

class ReadingAnalysisService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

}
