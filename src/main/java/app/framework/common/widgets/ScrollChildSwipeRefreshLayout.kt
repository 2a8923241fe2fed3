package app.framework.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A pull-to-refresh layout whose list need not be its direct child: the pull starts only when
 * scrollUpChild (the list, once set) is scrolled to its top.
 */
class ScrollChildSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {
    var scrollUpChild: View? = null

    override fun canChildScrollUp(): Boolean =
        scrollUpChild?.canScrollVertically(-1) ?: super.canChildScrollUp()

    fun setScollUpChild(view: View?) {
        scrollUpChild = view
    }

    /** Whether a refresh is under way, so the result that ends it replaces the list. */
    val isPullRefresh: Boolean
        get() = isRefreshing
}
