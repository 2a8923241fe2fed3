package app.framework.common.ui.reader

import app.support.convertToInt
import com.google.android.gms.ads.internal.overlay.m_2
import com.noveldawn.app.R
import highlight.HighlightTarget
import highlight.TipConstraints

internal class SubscribeDialogShowDedicatedTips1 : Function0<HighlightTarget> {
    override fun invoke(): HighlightTarget {
        return HighlightTarget().apply {
            this.id = R.id.subscribe_dedicated_tips
            layout = R.layout.pop_dedicate_premium_tips_top
            // Defaults are cleared so only the TOP preset places the tip above
            // subscribe_dedicated_tips.
            constraints.clear()
            constraints.addAll(TipConstraints.Presets.build(TipConstraints.Position.TOP))
            offset = m_2(0, 0, convertToInt(-14), convertToInt(2))
        }
    }
}
