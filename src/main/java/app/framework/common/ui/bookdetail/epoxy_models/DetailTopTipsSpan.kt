/*
 * Makes a colored clickable text span that runs its tips' listener when tapped.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.view.View
import widget.ColoredClickableSpan

class DetailTopTipsSpan(val tips: DetailTopTips, normalColor: Int, pressedColor: Int) :
    ColoredClickableSpan(normalColor, pressedColor, true) {
    override fun onClick(widget: View) {
        tips.listener()
    }
}
