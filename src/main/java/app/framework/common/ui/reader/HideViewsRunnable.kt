/*
 * Collapses the reader's chrome: it slides the top panel up and the bottom panel down by their own
 * heights, then hides both and the settings view.
 */
package app.framework.common.ui.reader

import android.view.View

class HideViewsRunnable(private val view: View, private val fragment: ReaderFragment) : Runnable {
    override fun run() {
        // Heights are read when the runnable runs, so posting it after layout gives measured
        // values.
        fragment.mBinding.topPanel.translationY = -fragment.mBinding.topPanel.height.toFloat()
        fragment.mBinding.readerBottomPanel.translationY = fragment.mBinding.readerBottomPanel.height.toFloat()
        fragment.mBinding.topPanel.visibility = View.GONE
        fragment.mBinding.readerBottomPanel.visibility = View.GONE
        fragment.mBinding.readerSettingView.visibility = View.GONE
    }
}
