/*
 * Keeps an act only inside its start–end window, compared in seconds, and at least two hours after
 * its displayTime.
 */
package app.framework.common.ui.discover

import app.model.PopupAct
import java.util.concurrent.TimeUnit

object ActVisibleFilter : (PopupAct) -> Boolean {
    override fun invoke(act: PopupAct) = act.startTime < System.currentTimeMillis() / 1000 && System.currentTimeMillis() / 1000 < act.endTime &&
        (System.currentTimeMillis() - act.displayTime * 1000L) >= TimeUnit.HOURS.toMillis(2)
}
