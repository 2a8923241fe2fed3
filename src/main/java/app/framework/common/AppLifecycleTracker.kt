/*
 * Watches every activity of the application. When one starts, it sets the status bar to
 * transparent and light mode as the theme and the app_theme_light resource ask. When the same
 * activity comes back after a real pause, it asks that activity's action-dialog delegate to reload
 * its remote data for "APP".
 */
package app.framework.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.noveldawn.app.R
import statusbar.StatusBarUtil
import java.lang.ref.WeakReference

class AppLifecycleTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Held weakly so the tracker does not keep a finished activity alive.
     */
    private var resumedActivity: WeakReference<Activity>? = null
    private var pausedAtMillis = 0L

    override fun onActivityResumed(activity: Activity) {
        if (resumedActivity?.get() == activity) {
            val current = System.currentTimeMillis()
            // Only a pause longer than 100 ms counts: paused at 1000 and resumed at 1050 does
            // nothing, while resumed at 1200 refreshes.
            if (current - pausedAtMillis > 100 && activity is BaseActivity) {
                // 同一页面再次恢复时刷新弹窗数据
                activity.actionDialogFragment?.let {
                    if (it is ActionDialogDelegateFragment) {
                        it.setupRemoteData("APP")
                    }
                }
            }
        }
        this.resumedActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        pausedAtMillis = System.currentTimeMillis()
    }

    override fun onActivityStarted(activity: Activity) {
        var translucent = false
        // Reads windowTranslucentStatus from the activity's theme, defaulting to false; the
        // TypedArray is recycled once the flag is read.
        activity.theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowTranslucentStatus)).let {
            translucent = it.getBoolean(0, false)
            it.recycle()
        }
        if (translucent) {
            StatusBarUtil.setTransparent(activity.window)
        }
        if (activity.resources.getBoolean(R.bool.app_theme_light)) {
            StatusBarUtil.setLightMode(activity.window, true)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStopped(activity: Activity) {

    }

}
