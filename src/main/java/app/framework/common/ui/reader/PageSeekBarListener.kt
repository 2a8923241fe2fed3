/*
 * Keeps the page seek bar's "current/total" label in step with the bar, passes only user drags to
 * the menu listener, and reports the end of a drag to analytics.
 */
package app.framework.common.ui.reader

import android.widget.SeekBar
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class PageSeekBarListener(private val settingView: ReaderSettingView) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress is zero-based and max is the last index, so both get +1: progress 0 with max 9
        // shows "1/10". This also runs for changes made in code.
        settingView.progressText.text = "${progress + 1}/${settingView.progressSeekBar.max + 1}"
        if (fromUser) {
            val listener = settingView.menuEventListener
            if (listener != null) {
                settingView.progressSeekBar.max
                listener.onProgressChanged(progress)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    @SensorsDataInstrumented
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
    }
}
