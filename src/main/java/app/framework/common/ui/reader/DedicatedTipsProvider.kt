/*
 * Builds the highlight description for the dedicated-premium tips view: which view to anchor to,
 * which popup layout to show, and where to place it.
 */
package app.framework.common.ui.reader

import com.noveldawn.app.R
import highlight.MarginOffset
import util.convertToInt
import highlight.HighlightTarget
import highlight.TipConstraints

internal object DedicatedTipsProvider : () -> HighlightTarget {

    /**
     * Each call returns a new HighlightTarget; the list is cleared first so it holds only the
     * above and end-aligned pair, and the offset's last two values pass through convertToInt.
     */
    override fun invoke(): HighlightTarget {
        return HighlightTarget().apply {
            viewId = R.id.subscribe_dedicated_tips
            layoutId = R.layout.pop_dedicate_premium_tips_top
            val constraintList = TipConstraints.AboveHighlight + TipConstraints.AlignHighlightEnd
            constraints.clear()
            constraints.addAll(constraintList)

            offset = MarginOffset(
                0,
                0,
                (-14).convertToInt(),
                2.convertToInt()
            )
        }
    }
}
