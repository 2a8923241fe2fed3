/*
 * Singleton factory that returns a new EpoxyVisibilityTracker on every call.
 */
package app.framework.common.ui.bookdetail

import com.airbnb.epoxy.EpoxyVisibilityTracker

object EpoxyVisibilityTrackerFactory : Function0<EpoxyVisibilityTracker> {
    override fun invoke(): EpoxyVisibilityTracker {
        return EpoxyVisibilityTracker()
    }
}
