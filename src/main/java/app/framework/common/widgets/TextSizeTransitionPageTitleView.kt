package app.framework.common.widgets

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/** A tab title that takes the selected colour and text size while its page is the current one. */
class TextSizeTransitionPageTitleView(context: Context) : TextView(context), IPagerTitleView {
    var normalColor = 0
    var selectedColor = 0
    var normalTextSize = 0f
    var selectedTextSize = 0f

    init {
        gravity = Gravity.CENTER
    }

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(selectedColor)
        textSize = selectedTextSize
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(normalColor)
        textSize = normalTextSize
    }
}
