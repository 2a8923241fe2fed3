/*
 * Builds the highlight target for the library drag guide. The target view sits in an ObjectRef,
 * and its element is read only when invoke runs, not when the provider is built.
 */
package app.framework.common.ui.library

import util.convertToInt

import android.view.View
import highlight.MarginOffset
import com.noveldawn.app.R
import util.DensityUtil
import group.deny.highlight.shape.RectRadius
import highlight.HighlightTarget
import highlight.TipConstraints
import kotlin.jvm.internal.Ref

class DragGuideTargetProvider(
    val lighterView: Ref.ObjectRef<View>
) : () -> HighlightTarget {
    /** A target over the given cover view. */
    constructor(cover: View) : this(Ref.ObjectRef<View>().apply { element = cover })

    override fun invoke(): HighlightTarget {
        return HighlightTarget().apply {
            // The ref's element must be set by invoke time; if it is still null, the !! throws.
            highLightView = this@DragGuideTargetProvider.lighterView.element!!
            layoutId = R.layout.layout_library_drag_long_click_guide
            // The first two arguments are 8dp converted to pixels and the third is 0.
            circleShape =
                RectRadius(
                    DensityUtil.dp2px(8f).toFloat(),
                    DensityUtil.dp2px(8f).toFloat(),
                    0f
                )
            radius = DensityUtil.dp2px(2.5f).toFloat()
            padding = DensityUtil.dp2px(1.5f)

            val positions = TipConstraints.Vertical.plus(TipConstraints.Horizontal)
            // The list is cleared first so that only these positions remain, with the vertical
            // constraints ahead of the horizontal ones.
            tipPositions.clear()
            tipPositions.addAll(positions)
            extraYOffset = MarginOffset(top = 4.convertToInt())
        }
    }
}
