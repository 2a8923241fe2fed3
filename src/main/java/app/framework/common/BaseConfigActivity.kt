/*
 * Applies the user's locale and font-scale choice to every activity's base context before it
 * attaches. On each resume it also warns about a large server clock offset and makes the status
 * bar transparent with light mode.
 */
package app.framework.common

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.framework.common.injection.RepositoryProvider
import app.network.ApiConfig
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import statusbar.StatusBarUtil
import app.support.AppHelper

abstract class BaseConfigActivity : AppCompatActivity() {
    final override fun attachBaseContext(base: Context) {
        val locale = RepositoryProvider.userLocale
        // The saved locale is read before the default is restored, so that locale is still the one
        // applied below.
        RepositoryProvider.restoreDefaultLocale()
        val config = base.resources.configuration
        config.setLocale(locale)
        //系统字体
        val isSysFont = AppHelper.mPreferences.getBoolean("settings_system_font", true)
        if (!isSysFont) {
            // With the system font setting off, text ignores the device's font size.
            config.fontScale = 1.0f
        }
        base.resources.updateConfiguration(config, base.resources.displayMetrics)
        super.attachBaseContext(base.createConfigurationContext(config))
    }

    override fun onResume() {
        super.onResume()
        // 时间偏差超过 300 时提示系统时间错误
        if (Math.abs(ApiConfig.SERVER_TIME_OFFSET) > 300L) {
            ToastUtils.show(this, getString(R.string.error_wrong_system_time))
        }
        StatusBarUtil.setTransparent(window)
        StatusBarUtil.setLightMode(window, true)
    }
}
