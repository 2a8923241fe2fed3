/*
 * Takes indexes of shielded chapters and reloads each loaded page chapter in the list. The current
 * chapter is reloaded in full behind a loading indicator. The previous and next chapters are
 * preloaded in their direction.
 */
package app.framework.common.ui.reader

internal class ShieldListHandler(
  private val owner: ReaderFragment
) : (List<Int>) -> Unit by { shieldList ->
  with(owner) {
    mBinding.readerPageView.currentChapter?.let { currentChapter ->
      if (shieldList.contains(currentChapter.chapterIndex)) {
        setLoading(true)
        // The stored index is the view model's chapter id, not the page view's chapterIndex
        // matched above.
        pendingChapterIndex = viewModel.currentChapter.id
        viewModel.loadCurrentChapter(pendingChapterIndex, 0L, false)
      }
    }
    mBinding.readerPageView.previousChapter?.let { previousChapter ->
      if (shieldList.contains(previousChapter.chapterIndex)) {
        viewModel.preloadChapter(previousChapter.chapterIndex, -1)
      }
    }
    mBinding.readerPageView.nextChapter?.let { nextChapter ->
      if (shieldList.contains(nextChapter.chapterIndex)) {
        viewModel.preloadChapter(nextChapter.chapterIndex, 1)
      }
    }
  }
}
