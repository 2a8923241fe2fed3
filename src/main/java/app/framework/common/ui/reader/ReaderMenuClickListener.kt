/*
 * Handles the reader toolbar menu: the more item opens a dialog wired back to the fragment, and
 * the bookmark item saves either the selected lines or the current page. Both read state from the
 * fragment's ReaderBinding page view and the view model's current chapter. Bookmark writes run
 * through CompletableFromRunnable on the io scheduler and are added to the view model's
 * disposables. updateBookmarkState is called on the click thread right after scheduling, without
 * waiting for the write. Every item is tracked and reported as handled.
 */
package app.framework.common.ui.reader

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import group.deny.app.reader.ChapterItem
import model.Page
import io.reactivex.internal.operators.completable.CompletableFromRunnable
import io.reactivex.schedulers.Schedulers
import kotlin.math.min
import app.ui.binding.ReaderBinding

/**
 * 菜单项目按键
 */
class ReaderMenuClickListener(val fragment: ReaderFragment) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.more -> {
                // The dialog opens only for a loaded chapter that is not the end page.
                if ((fragment.binding as ReaderBinding).readerPageView.currentChapter != null &&
                    !(fragment.binding as ReaderBinding).readerPageView.currentChapter!!.isEndPage
                ) {
                    val autoUnlock = fragment.autoUnlock
                    val showParagraphComments = fragment.showParagraphComments
                    val themeId = fragment.settings().themeId()
                    val isNightMode = fragment.settings().isNightMode()

                    val dialog = ReaderMoreDialog()
                    // The dialog receives the fragment's current auto-unlock, paragraph comment,
                    // theme and night mode values as arguments, and its callbacks report back to
                    // the fragment.
                    dialog.arguments = bundleOf(
                        Pair("autoUnlock", autoUnlock),
                        Pair("showParagraphComments", showParagraphComments),
                        Pair("themeId", themeId),
                        Pair("isNightMode", isNightMode)
                    )
                    dialog.onReportClick = ReportChapterAction(dialog, fragment)
                    dialog.onDetailClick = BookDetailAction(dialog, fragment)
                    dialog.onAutoUnlockChanged = AutoSubscribeToggleHandler(fragment)
                    dialog.onParagraphCommentsChanged = ShowCommentsToggleHandler(fragment)
                    dialog.show(fragment.parentFragmentManager, "IssueReportDialog")
                    (fragment.binding as ReaderBinding).readerSettingView.setMoreLayout(false)
                }
            }
            R.id.reader_menu_more_bookmark -> {
                // Bookmarking goes ahead only when a previous chapter exists or the current one is
                // laid out, and only when that chapter has no time header.
                if (fragment.viewModel().mCurrentChapter.prevChapter != null ||
                    (fragment.binding as ReaderBinding).readerPageView.currentChapter!!.laidOut
                ) {
                    if (!(fragment.binding as ReaderBinding).readerPageView.currentChapter!!.useTimeHeader) {
                        if ((fragment.binding as ReaderBinding).readerPageView.currentChapter!!.selectedLines.isNotEmpty()) {
                            // Bookmark the selected lines
                            fragment.viewModel().run {
                                val chapterId = fragment.viewModel().mCurrentChapter.id
                                val positions = (fragment.binding as ReaderBinding).readerPageView.currentChapter!!.selectedLines
                                val bookmarkPositionsRunnable = ReaderPositionsRunnable(positions, this, chapterId)
                                // subscribeOn moves the positions write to the io scheduler, and
                                // the disposable is kept so the view model can dispose it.
                                val disposable = CompletableFromRunnable(bookmarkPositionsRunnable)
                                    .subscribeOn(Schedulers.io())
                                    .subscribe()
                                disposables.add(disposable)
                            }
                        } else {
                            // Bookmark the current page, described by the start of its text
                            val curCh = fragment.viewModel().mCurrentChapter
                            fragment.viewModel().run {
                                val chapterId = curCh.id
                                val position = (fragment.binding as ReaderBinding).readerPageView.currentPosition.toInt()
                                val localPos = fragment.positionOf(curCh.id)
                                val chapterName = curCh.name

                                val currentChapter: ChapterItem = (fragment.binding as ReaderBinding).readerPageView.currentChapter!!
                                var markDesc = ""
                                val curPage = currentChapter.pages[currentChapter.pageIndex]

                                when (curPage) {
                                    is Page.TextPage -> {
                                        // The description runs from the page's startOffset to the
                                        // end of at most its fifth line: a page of 10 lines stops
                                        // after line index 4, and a page of 2 lines stops after
                                        // index 1.
                                        val trIndex = min(4, curPage.lines.size - 1)
                                        var endIndex = 0
                                        // A line ends at its start plus its spans' lengths. For
                                        // example, spans of length 3 and 5 starting at 20 end at 28.
                                        if (curPage.lines.size == 1) {
                                            for (ch in curPage.lines[trIndex].spans) {
                                                endIndex += ch.length
                                            }
                                            endIndex += curPage.lines[trIndex].start
                                        } else {
                                            endIndex = curPage.lines[trIndex].start + curPage.lines[trIndex].spans.sumOf { it.length }
                                        }
                                        val startIndex = curPage.startOffset
                                        markDesc = currentChapter.content.subSequence(startIndex, endIndex).toString()
                                    }
                                    else -> { }
                                }

                                // The bookmark carries the page view's position, the fragment's
                                // position for the chapter and the chapter name alongside the
                                // description.
                                val readerBookmarkInsertRunnable = ReaderBookmarkInsertRunnable(
                                    this,
                                    chapterId,
                                    position,
                                    localPos,
                                    chapterName,
                                    markDesc
                                )
                                val disposable = CompletableFromRunnable(readerBookmarkInsertRunnable)
                                    .subscribeOn(Schedulers.io())
                                    .subscribe()
                                disposables.add(disposable)
                            }
                        }
                    }
                }

                // Runs on every bookmark click, whether or not a bookmark was scheduled.
                fragment.updateBookmarkState()
            }
        }
        SensorsDataAutoTrackHelper.trackMenuItem(item)
        // Returning true marks every item as consumed, including ids not matched above.
        return true
    }
}
