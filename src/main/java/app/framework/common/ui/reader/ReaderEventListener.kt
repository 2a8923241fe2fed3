/*
 * Passes page-view callbacks on to the reader fragment. A page change marks the page ready, runs a
 * one-time chapter sync, moves the progress seek bar and saves progress. A chapter-state change
 * counts page turns for the fullscreen ad, switches the view model to the cached chapter,
 * refreshes the chapter list, and then shows or requests paragraph comments. Boundary callbacks
 * show toasts, and adding a note opens the paragraph comment list.
 */
package app.framework.common.ui.reader

import app.framework.common.ads.interstitial.InterstitialActivity
import app.framework.common.ads.interstitial.start
import app.framework.common.ui.reader.dialog.comment.CommentFloatFragment
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import group.deny.app.reader.BookPageView2

class ReaderEventListener(private val fragment: ReaderFragment) :
    BookPageView2.ReaderEventListener {
    override fun onTextHighlight(text: String) {
    }

    override fun onPageChanged(index: Int, count: Int, chapterId: Int) {
        if (!fragment.pageReady) {
            fragment.pageReady = true
        }
        if (!fragment.initialized) {
            // On the first page change only, the chapter is synced unless the page is the first or
            // last one. With count 10, for example, index 0 and index 9 skip the sync. In either
            // case initialized is set, so this block runs once.
            if (index != 0 && index != count - 1) {
                fragment.updateCurrentChapter(chapterId)
            }
            fragment.initialized = true
        }
        val settings: ReaderSettingView = fragment.binding().readerSettingView
        // The seek bar is zero-based. With count 10 its max is 9, and index 9 places the thumb at
        // the end.
        settings.progressSeekBar.max = count - 1
        settings.progressSeekBar.progress = index
        fragment.onConfigChanged()
        fragment.saveProgress()
    }

    override fun onPageStateChanged(chapterId: Int, isFirstPage: Boolean) {
        if (isFirstPage) {
            // Ads are considered only when the chapter's first page is reached and the native ad
            // is ready. The turn counter grows only on those turns.
            if (fragment.mAdsFragment.isPageReady("reader_fullscreen_native")) {
                fragment.pageTurnCount++
                // Frequency "4" shows the ad every adInterval pages, otherwise on every page
                val frequency: Int = when (fragment.adFrequency) {
                    "4" -> fragment.adInterval
                    else -> 1
                }
                // With frequency "4" and an adInterval of 3, the ad opens on the 3rd, 6th and 9th
                // counted turns. With any other frequency it opens on every counted turn.
                if (fragment.pageTurnCount % frequency == 0) {
                    InterstitialActivity.start(
                        fragment.requireContext(),
                        "reader_fullscreen_native"
                    )
                }
            }
        }

        // The cache is keyed by the chapter id as a string. On a miss the current chapter is left
        // unchanged, and the steps below work with it.
        val cached = fragment.viewModel.chapterCache[chapterId.toString()]
        if (cached != null) {
            fragment.viewModel.mCurrentChapter = cached.chapterDetail
            fragment.viewModel.selectedChapter = fragment.viewModel.mCurrentChapter
        }
        // The current chapter's id is added to downloadedChapterIds whether or not the cache
        // lookup succeeded.
        fragment.viewModel.downloadedChapterIds.add(fragment.viewModel.mCurrentChapter.id)
        val item = fragment.viewModel.currentChapter
        fragment.updateCurrentChapter(item.id)
        // The chapter list marks item.id as current and redraws all of its rows.
        fragment.mAdapter.apply {
            currentChapterId = item.id
            notifyDataSetChanged()
        }
        val paragraphComments = fragment.viewModel.paragraphCommentCache[item.id]
        // Cached comments are shown at once; otherwise the view model is asked to load them for
        // this chapter.
        if (paragraphComments != null) {
            fragment.showParagraphComments(Pair(item.id, paragraphComments))
        } else {
            fragment.viewModel.loadParagraphComments(item.id)
        }
        fragment.onConfigChanged()
    }

    override fun onLastPageBoundary() {
        ToastUtils.show(
            fragment.requireContext(),
            fragment.getString(R.string.message_reach_ending)
        )
        // Only the last-page boundary notifies boundarySubject. The first-page boundary just shows
        // the toast.
        fragment.boundarySubject.onNext(Unit)
    }

    override fun onFirstPageBoundary() {
        ToastUtils.show(
            fragment.requireContext(),
            fragment.getString(R.string.message_reach_starting)
        )
    }

    override fun onMenuTapped() {
        fragment.onMenuTapped()
    }

    override fun onNoteAdded(chapterId: Int, indexOfParagraph: Int) {
        val commentsListDialog = CommentFloatFragment.newInstance(
            5,
            fragment.mBookId, chapterId, fragment.viewModel.currentChapter.chapterCode, indexOfParagraph
        ).also {
            // Count changes in the comment list are passed to a ParagraphCommentDispatcher for
            // this fragment.
            it.onCountChanged = ParagraphCommentDispatcher(fragment)
        }
        commentsListDialog.show(fragment.childFragmentManager, "ParagraphCommentsIconListDialog")
    }
}
