/*
 * Handles the reader settings menu: seeking within the current chapter, stepping to the previous
 * or next chapter, switching theme, opening chapter comments and opening the catalog drawer.
 * Chapter steps read the neighbouring chapter from the view model's current chapter and do nothing
 * while the fragment is loading. They show a toast when there is no neighbour. A VIP chapter shows
 * the VIP dialog when the store state is 0. Otherwise the step shows loading, records the new
 * chapter id and asks the view model to load that chapter.
 */
package app.framework.common.ui.reader

import android.view.Gravity
import android.view.View
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.reader.dialog.comment.CommentFloatFragment
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import group.deny.app.analytics.AnalyticsHelper

class ReaderMenuEventListener(private val fragment: ReaderFragment) : ReaderSettingView.MenuEventListener {

    override fun onProgressChanged(progress: Int) {
        val pageView = fragment.mBinding.readerPageView
        // Nothing happens when the page view has no current chapter.
        pageView.currentChapter?.let {
            it.setPageIndex(progress)
            val pageIndex = it.pageIndex
            val pageCount = it.pageCount
            val chapterIndex = it.chapterIndex
            // The page index, page count and chapter index are read back from the chapter after
            // the seek and passed to a new ReaderEventListener on each change.
            ReaderEventListener(fragment).onPageChanged(pageIndex, pageCount, chapterIndex)
            // The page is redrawn so the next frame shows the page just moved to.
            pageView.refreshPage()
        }
    }

    override fun onPreviousClick() {
        if (fragment.isLoading) return
        val chapterItem = fragment.issueViewModel.mCurrentChapter.prevChapter
        if (chapterItem == null) {
            // 提示已经到最后一章
            ToastUtils.show(
                fragment.requireContext(),
                fragment.getString(R.string.message_reach_ending)
            )
        } else {
            if (chapterItem.vip == 1 && RepositoryProvider.getStoreState() == 0) {
                fragment.showVipDialog()
            } else {
                //加载该章节
                fragment.showLoading(true)
                // currentChapterId is set before the load call, because the same field is passed
                // on as the chapter to load.
                fragment.currentChapterId = chapterItem.id
                fragment.issueViewModel.loadCurrentChapter(fragment.currentChapterId, 0L, false)
            }
        }

    }

    override fun onCatalogClick() {

        // Opening the catalog here only hides the add-to-library button.
        fragment.mBinding.readerAddToLibrary.visibility = View.GONE
    }

    override fun onModeClick() {
        // In day mode, the theme id from the settings is applied and mode event "2" is logged. In
        // night mode, the fixed night_theme is applied and "1" is logged.
        if (!fragment.settings().isNightMode()) {
            AnalyticsHelper.logEvent("mode", "2")
            fragment.mBinding.readerSettingView
                .setTheme(fragment.settings().themeId())

        } else {
            AnalyticsHelper.logEvent("mode", "1")
            fragment.mBinding.readerSettingView.setTheme(
                "night_theme"
            )
        }

    }

    override fun onNextClick() {
        if (fragment.isLoading) return
        val chapterItem = fragment.issueViewModel.mCurrentChapter.nextChapter
        if (chapterItem == null) {
            // 提示已经到第一章
            ToastUtils.show(
                fragment.requireContext(),
                fragment.getString(R.string.message_reach_starting)
            )
        } else {
            if (chapterItem.vip == 1 &&
                RepositoryProvider.getStoreState() == 0
            ) {
                fragment.showVipDialog()
            } else {
                fragment.showLoading(true)
                // 加载下一章
                fragment.currentChapterId = chapterItem.id
                fragment.issueViewModel.loadCurrentChapter(fragment.currentChapterId, 0L, false)
            }
        }
    }

    override fun onCommentClick() {

        CommentFloatFragment.newInstance(
            2,
            fragment.bookId, fragment.issueViewModel.mCurrentChapter.id,
            fragment.issueViewModel.mCurrentChapter.chapterCode,
            isNight = fragment.settings().isNightMode()
        ).show(fragment.childFragmentManager, "ChapterCommentsListDialog")

        AnalyticsHelper.trackChapterComment(
            fragment.bookId.toString(),
            fragment.issueViewModel.mCurrentChapter.id.toString()
        )

    }

    override fun onSettingsClick() {

        // An empty chapter list triggers a catalog load before the drawer opens.
        if (fragment.chapterListAdapter.isEmpty) {
            fragment.issueViewModel.loadCatalog(false)
        }

        fragment.chapterListAdapter.notifyDataSetChanged()
        val currentChapterId: Int = fragment.issueViewModel.mCurrentChapter.id
        val position = fragment.findChapterPosition(currentChapterId)

        // select current chapter:
        fragment.chapterListAdapter.currentChapterId = currentChapterId
        // The adapter is refreshed again after currentChapterId changes, so the highlighted row
        // follows the current chapter.
        fragment.chapterListAdapter.notifyDataSetChanged()
        fragment.mBinding.readerCatalog.setSelection(position)
        // openDrawer still works from code even though DrawerStateListener keeps the drawer locked
        // closed while it is shut.
        fragment.drawerPending = true
        fragment.mBinding.drawerLayout.openDrawer(Gravity.START)
        fragment.updateCatalogPosition()
    }

}
