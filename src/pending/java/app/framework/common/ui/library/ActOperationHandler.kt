/*
 * Shows activity operations as a banner header above the shelf list. It always stores the list in
 * libraryInfo, but it adds the banner only outside manage mode, when no header exists yet and the
 * list has entries. It then fills the banner, scrolls toward the top and records exposure events.
 */
package app.framework.common.ui.library

import android.view.View
import androidx.core.os.bundleOf
import app.model.ActOperationList
import com.noveldawn.app.R
import group.deny.app.analytics.BookEventTracker
import elritix.io.component.widget.BannerView

internal class ActOperationHandler(private val owner: LibraryFragment) : (ActOperationList) -> Unit {
    override fun invoke(operationList: ActOperationList) {
        owner.libraryInfo = operationList
        // The header count check stops repeated emissions from adding a second banner.
        if (owner.isManageMode || owner.mAdapter.headerLayoutCount != 0) return
        if (operationList.total > 0 && operationList.list?.isNotEmpty() == true) {
            owner.bannerState.shown = true
            owner.mAdapter.addHeaderView(owner.headerBannerView)
            val headerBanner =
                owner.headerBannerView.findViewById<BannerView>(R.id.library_recommend_banner)
            headerBanner.setPlaceholderDrawable(R.drawable.banner_placeholder, R.drawable.banner_placeholder)
            headerBanner.setData(operationList.list.map { LibraryFragment.BannerItem(it) })
            // With a total of 1 the indicator is hidden; from 2 upward it is shown.
            if (operationList.total < 2) {
                headerBanner.indicator.visibility = View.GONE
            } else {
                headerBanner.indicator.visibility = View.VISIBLE
            }
            // Scrolling runs only when the last item is not visible; the 400 ms delay places the
            // suggestion-bar scroll after the 200 ms scroll to the top.
            if (!owner.isLastItemVisible(owner.mBinding.shelfList)) {
                owner.mBinding.shelfList.postDelayed({
                    owner.scrollToTop(userInteract = true, scrollToPosition = 0)
                }, 200L)
                if (owner.guideShown) {
                    owner.mBinding.shelfList.postDelayed({
                        owner.scrollToSuggestionBarIfNeeded()
                    }, 400L)
                }
            }
            // One show event is logged for each banner entry, each carrying its own id.
            for (item in operationList.list) {
                BookEventTracker.mFbLogger.logEvent(
                    "event_banner_show",
                    bundleOf("position" to "18", "event_id" to "${item.id}")
                )
            }
            // Exposure is tracked here only for the first entry.
            owner.sensorsViewModel.trackBannerExpose(
                "2",
                operationList.list[0].id.toString(),
                "0",
                true,
                operationList.list[0].eventId,
                operationList.list[0].groupId.toString()
            )
            headerBanner.setOnIndicatorPositionChangedListener(LibraryBannerListener(owner, operationList))
        }
    }
}
