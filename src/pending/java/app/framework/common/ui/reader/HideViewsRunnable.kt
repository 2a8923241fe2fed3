package app.framework.common.ui.reader

import android.view.View

class HideViewsRunnable(private val view: View, private val fragment: ReaderFragment) : Runnable {
    override fun run() {
        // Bars are pushed off screen by their own height, up for the top and down for the bottom.
        // The height is 0 if they were never laid out.
        fragment.binding.topBar.translationY = -fragment.binding.topBar.height.toFloat()
        fragment.binding.bottomBar.translationY = fragment.binding.bottomBar.height.toFloat()
        fragment.binding.topBar.visibility = View.GONE
        fragment.binding.bottomBar.visibility = View.GONE
        fragment.binding.extraPanel.visibility = View.GONE
    }
}
