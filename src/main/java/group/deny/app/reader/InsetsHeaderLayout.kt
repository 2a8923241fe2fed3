package group.deny.app.reader

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout

/**
 * A header that keeps its content below the status bar: the top window inset is added to its
 * top padding.
 */
class InsetsHeaderLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val basePaddingTop = paddingTop

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        setPadding(paddingLeft, basePaddingTop + insets.systemWindowInsetTop, paddingRight, paddingBottom)
        return super.onApplyWindowInsets(insets)
    }
}
