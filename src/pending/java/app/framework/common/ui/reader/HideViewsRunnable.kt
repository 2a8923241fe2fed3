package app.framework.common.ui.reader

import android.view.View

class HideViewsRunnable(private val view: View, private val fragment: ReaderFragment) : Runnable {
    override fun run() {
        // Bars are pushed off screen by their own height, up for the top and down for the bottom.
        // The height is 0 if they were never laid out.
        fragment.mBinding.topBar.translationY = -fragment.mBinding.topBar.height.toFloat()
        fragment.mBinding.bottomBar.translationY = fragment.mBinding.bottomBar.height.toFloat()
        fragment.mBinding.topBar.visibility = View.GONE
        fragment.mBinding.bottomBar.visibility = View.GONE
        fragment.mBinding.extraPanel.visibility = View.GONE
    }
}
