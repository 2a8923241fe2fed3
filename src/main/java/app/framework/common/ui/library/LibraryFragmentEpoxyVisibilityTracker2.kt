/*
 * Factory that returns a new EpoxyVisibilityTracker each time it is invoked.
 */
package app.framework.common.ui.library

import com.airbnb.epoxy.EpoxyVisibilityTracker

object LibraryFragmentEpoxyVisibilityTracker2 : Function0<EpoxyVisibilityTracker> {
    override fun invoke(): EpoxyVisibilityTracker = EpoxyVisibilityTracker()
}
