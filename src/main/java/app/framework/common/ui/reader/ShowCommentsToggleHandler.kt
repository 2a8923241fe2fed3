/*
 * Stores a comment-display toggle as autoUnlock and mirrors it on the more dialog's switch when
 * that dialog is open with that binding. It then applies the toggle to all three loaded chapters
 * and redraws the page.
 */
package app.framework.common.ui.reader

import app.ui.binding.ReaderAutoUnlockBinding

internal class ShowCommentsToggleHandler(
  private val owner: ReaderFragment
) : (Boolean) -> Unit by {
  with(owner) {
    autoUnlock = it
    ((parentFragmentManager.findFragmentByTag("IssueReportDialog") as? ReaderMoreDialog)?.binding as? ReaderAutoUnlockBinding)?.autoUnlockSwitch?.isChecked = it
    mBinding.readerPageView.run {
      currentChapter?.apply { showComments = it }
      nextChapter?.apply { showComments = it }
      previousChapter?.apply { showComments = it }
      refreshPage()
    }
  }
}
