package highlight

import android.view.View
import group.deny.highlight.shape.RectRadius

/**
 * One view that a guide highlights and the tip shown beside it: the tip is tipView or, when that
 * is null, the layout layoutId inflated.
 */
class HighlightTarget {
    var highLightView: View? = null
    var targetView by ::highLightView
    var tipView: View? = null
    /** The highlighted view's id, looked up in the guide's root when [highLightView] is not set. */
    var viewId = 0
    var tipsView by ::tipView
    var layoutId = 0
    var layoutID by ::layoutId
    var constraints: MutableList<TipConstraints> = mutableListOf(TipConstraints.BelowHighlight, TipConstraints.AlignHighlightStart)
    val positions get() = constraints
    val tipPositions get() = constraints
    var margin = MarginOffset()
    var marginInfo by ::margin
    var offset by ::margin
    var extraYOffset by ::margin
    /** The hole's corners; null cuts a plain rectangle. */
    var circleShape: RectRadius? = null
    var radius = 0f
    /** Pixels the hole reaches past the view on each side. */
    var padding = 0
}
