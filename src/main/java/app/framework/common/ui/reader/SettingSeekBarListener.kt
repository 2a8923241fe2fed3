/*
 * Passes user moves of the brightness bar to the setting change listener as
 * onSettingToggled(false, level), and reports the end of a drag to analytics.
 */
package app.framework.common.ui.reader

import android.widget.SeekBar
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SettingSeekBarListener(private val settingView: ReaderSettingView) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Changes made in code arrive with fromUser false and are not forwarded. The value sent is
        // brightnessSeekBar's progress, not the callback's argument.
        if (fromUser && settingView.settingChangeListener != null) {
            settingView.settingChangeListener!!.onSettingToggled(false, settingView.brightnessSeekBar.progress)
        }
    }

    override fun onStartTrackingTouch(p0: SeekBar) {
        // do nothing
    }

    @SensorsDataInstrumented
    override fun onStopTrackingTouch(p0: SeekBar) {
        SensorsDataAutoTrackHelper.trackViewOnClick(p0)
    }
}
