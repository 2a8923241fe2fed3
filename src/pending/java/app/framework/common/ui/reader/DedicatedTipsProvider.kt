package app.framework.common.ui.reader

import com.noveldawn.app.R
import app.support.AppHelper
import highlight.HighlightTarget
import highlight.TipConstraints

internal object DedicatedTipsProvider : () -> HighlightTarget {

    /**
     * Anchors the tip layout to subscribe_dedicated_tips. The default constraints are cleared
     * first so only the ones built here apply.
     */
    override fun invoke(): HighlightTarget {
        return HighlightTarget().apply {
            viewId = R.id.subscribe_dedicated_tips
            layoutRes = R.layout.pop_dedicate_premium_tips_top
            val constraintList = TipConstraints.Builder.plus(TipConstraints.Kind)
            constraints.clear()
            constraints.addAll(constraintList)

            offset = com.google.android.gms.ads.internal.overlay.m_2(
                0,
                0,
                AppHelper.convertToInt(-14),
                AppHelper.convertToInt(2),
                3
            )
        }
    }
}
