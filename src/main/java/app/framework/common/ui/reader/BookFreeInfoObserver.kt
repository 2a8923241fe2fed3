/*
 * Shows or hides the limited-time countdown view on the reader, based on a Prompt. A nonzero
 * prompt id positions, configures and starts the timer, and attaches a click listener that carries
 * the prompt. An id of zero hides the view.
 */
package app.framework.common.ui.reader

import android.view.View
import android.widget.FrameLayout
import com.noveldawn.app.R
import app.model.Prompt
import app.util.AppUtils
import app.framework.common.ui.reader.ReaderClickListener3 as BookFreeClickListener

class BookFreeInfoObserver(private val fragment: ReaderFragment) : (Prompt) -> Unit {

    override fun invoke(prompt: Prompt) {
        if (prompt.id != 0) {
            val layoutParams = fragment.mBinding.limitTime.layoutParams as FrameLayout.LayoutParams

            // The top margin is the vertical padding plus the bottom padding, minus 2dp. For
            // example, 16 + 24 - 6 px on a 3x-density screen gives 34.
            layoutParams.topMargin = (fragment.settings().verticalPadding() + fragment.settings().paddingBottom() - AppUtils.dpToPx(2f)).toInt()
            fragment.mBinding.limitTime.layoutParams = layoutParams
            fragment.mBinding.limitTime.setElapseTime(prompt.duration)
            fragment.mBinding.limitTime.setTimePattern(fragment.getString(R.string.reader_timer_pattern))
            fragment.mBinding.limitTime.start()
            fragment.mBinding.limitTime.visibility = View.VISIBLE
            fragment.mBinding.limitTime.setOnClickListener(BookFreeClickListener(fragment, prompt, 0))
        } else {
            fragment.mBinding.limitTime.visibility = View.GONE
        }
    }
}
