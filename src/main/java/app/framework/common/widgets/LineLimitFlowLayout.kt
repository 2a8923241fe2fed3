package app.framework.common.widgets

import android.content.Context
import android.util.AttributeSet
import elritix.io.component.widget.FlowLayout

/** A flow of tags kept to one row: tags that would wrap onto a second row are not shown. */
class LineLimitFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FlowLayout(context, attrs) {
    init {
        maxLines = 1
    }
}
