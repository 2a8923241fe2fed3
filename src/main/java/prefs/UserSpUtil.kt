package prefs

import app.support.AppHelper

/**
 * The user's values kept in the app's global preferences.
 */
object UserSpUtil {
    /** The advertising id last reported to the server as bound; "" until then. */
    var deviceId: String
        get() = AppHelper.mPreferences.getString("device_id", "") ?: ""
        set(value) = AppHelper.mPreferences.edit().putString("device_id", value).apply()
}
