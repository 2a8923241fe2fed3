/*
 * Broadcast receiver that keeps a ReaderFragment's battery indicator and clock up to date.
 * Battery-change broadcasts store the level on the fragment and pass it to the page view.
 * Time-tick broadcasts only ask the page view to refresh its config, with all three flags false.
 */
package app.framework.common.ui.reader

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class BatteryTimeReceiver(private val fragment: ReaderFragment) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {


        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (Intent.ACTION_BATTERY_CHANGED == intent.action) {
            // 当前电池百分比, 最大值为 EXTRA_SCALE
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
            // The level is not divided by EXTRA_SCALE, so it reaches the page view as a raw count.
            // A missing extra yields 0.
            fragment.batteryLevel = level
            fragment.mBinding.readerPageView.setBattery(level.toFloat())

        } else if (Intent.ACTION_TIME_TICK == intent.action) {
            fragment.mBinding.readerPageView.onConfigChanged(false, false, false)
        }
    }
}
