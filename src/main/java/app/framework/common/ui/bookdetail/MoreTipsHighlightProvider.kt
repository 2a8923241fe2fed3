/*
 * On each call, builds a new highlight target that pairs the highlighted view with its tip view
 * and uses the default tip placement constraints.
 */
package app.framework.common.ui.bookdetail

import android.view.View
import highlight.HighlightTarget
import highlight.TipConstraints

class MoreTipsHighlightProvider(
    private val highlightView: View,
    private val view: View
): ()-> HighlightTarget  {
    override fun invoke(): HighlightTarget {
        return HighlightTarget().apply {
            this.highLightView=this@MoreTipsHighlightProvider.highlightView

            this.tipView=view

            val  list=
                TipConstraints.constraintsFor(
                    placement =TipConstraints.Placement.DEFAULT
                )

            // The list is cleared first so that only the default-placement constraints remain.
            constraints.clear()
            constraints.addAll(list)
        }
    }

}
