package app.framework.common.ui.comment

import com.google.android.material.appbar.AppBarLayout

/**
 * Lets the comment list be pulled to refresh only while the book header is fully expanded, so a
 * downward drag first expands the header.
 */
internal class CommentAppBarListener(private val fragment: CommentFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        fragment.mBinding.commentListRefresh.isEnabled = verticalOffset >= 0
    }
}
