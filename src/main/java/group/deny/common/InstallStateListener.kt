/*
 * Reacts to Play Core install-state updates only when the status is DOWNLOADED, then calls
 * onUpdateDownloaded. Every other status, such as downloading or failed, is ignored.
 */
package group.deny.common

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/**
 * Tells the lifecycle when a flexible update has finished downloading.
 */
class InstallStateListener(private val lifecycle: InAppUpdateLifecycle) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            lifecycle.onUpdateDownloaded()
        }
    }
}
