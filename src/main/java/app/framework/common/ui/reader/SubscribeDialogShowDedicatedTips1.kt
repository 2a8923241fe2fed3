/*
 * Builds the highlight target for the dedicated-premium tip: it anchors on
 * subscribe_dedicated_tips, inflates pop_dedicate_premium_tips_top and shifts the tip by a margin
 * offset.
 */
package app.framework.common.ui.reader

import highlight.MarginOffset
import util.convertToInt
import com.noveldawn.app.R
import highlight.HighlightTarget
import highlight.TipConstraints

internal class SubscribeDialogShowDedicatedTips1 : Function0<HighlightTarget> {
    override fun invoke(): HighlightTarget {
        return HighlightTarget().apply {
            viewId = R.id.subscribe_dedicated_tips
            layoutId = R.layout.pop_dedicate_premium_tips_top
            // Defaults are cleared so only these constraints place the tip above
            // subscribe_dedicated_tips.
            constraints.clear()
            constraints.addAll(TipConstraints.AboveHighlight + TipConstraints.AlignHighlightEnd)
            // Only the third and fourth offset values are non-zero, and each goes through
            // convertToInt like the other margins in this package.
            offset = MarginOffset(0, 0, (-14).convertToInt(), 2.convertToInt())
        }
    }
}
