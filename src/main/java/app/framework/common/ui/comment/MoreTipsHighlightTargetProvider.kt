/*
 * Builds the comment options popup's target. It highlights the tapped view and places the tip view
 * above it, aligned to its start edge, making a new target on each call.
 */
package app.framework.common.ui.comment

import android.view.View
import highlight.HighlightTarget
import highlight.TipConstraints

internal class MoreTipsHighlightTargetProvider(
    private val highlightView: View,
    private val view: View
) : () -> HighlightTarget {

    override fun invoke(): HighlightTarget {
        val target = HighlightTarget()
        target.highLightView = highlightView
        target.tipView = view
        target.constraints = TipConstraints.AboveHighlight + TipConstraints.AlignHighlightStart
        return target
    }
}
