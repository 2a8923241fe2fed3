package preview

import androidx.viewpager.widget.ViewPager
import app.framework.common.ui.feedback.preview.PreviewActivity

/** The selected photo's dot is drawn as selected, the others as plain. */
class PageChangeListener(private val activity: PreviewActivity) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        activity.selectIndicator(position)
    }
}
