/*
 * Scrolling-view behaviour that first applies the standard placement under an AppBarLayout, then
 * sets the child's bottom padding to the bar's top plus its total scroll range.
 */
package app.framework.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class FixScrollHeightBehavior : AppBarLayout.ScrollingViewBehavior {

    constructor()
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val appBarLayout = dependency as AppBarLayout
        super.onDependentViewChanged(parent, child, dependency)

        val range = appBarLayout.totalScrollRange

        // The bar's top runs from 0 down to −range as it collapses. Range 300 with top −100 gives
        // padding 200, and a fully collapsed bar gives 0.
        val padding = appBarLayout.top + range
        val isChanged = padding != child.paddingBottom
        if (isChanged) {
            child.setPadding(child.paddingLeft, child.paddingTop, child.paddingRight, padding)
            child.requestLayout()
        }

        // Reports a change only when the padding moved; the result of super is not used.
        return isChanged
    }

}
