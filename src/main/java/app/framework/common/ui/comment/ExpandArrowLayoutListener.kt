package app.framework.common.ui.comment

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import app.framework.common.ui.bookdetail.FolderTextView

/**
 * Shows a comment's expand arrow only when its full text runs past the folded line count.
 */
internal class ExpandArrowLayoutListener(
    private val contentView: FolderTextView,
    private val expandIv: ImageView
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val text = contentView.fullText ?: return
        val layout = contentView.buildLayout(text) ?: return
        val folds = layout.lineCount > contentView.foldLine
        expandIv.visibility = if (folds) View.VISIBLE else View.GONE
    }
}
