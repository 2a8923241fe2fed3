/*
 * Keeps the reader's drawer locked closed whenever it is shut, so a swipe cannot open it and only
 * code can. Each open and close is also reported to Sensors analytics.
 */
package app.framework.common.ui.reader

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DrawerStateListener(private val fragment: ReaderFragment) : DrawerLayout.SimpleDrawerListener() {


    @SensorsDataInstrumented
    override fun onDrawerOpened(drawerView: View) {
        // 开启抽屉后解除锁定
        fragment.mBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView)
    }

    @SensorsDataInstrumented
    override fun onDrawerClosed(drawerView: View) {

        // 闭合抽屉后禁止滑进来
        fragment.mBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView)
    }

}
