/*
 * Declares session and app-state access. Most members are synchronous getters, setters and flags
 * that callers read directly. Only getUserInfo and getSettings return a Single and must be
 * subscribed to. The channel extension property is built on two of these members rather than on a
 * member of its own.
 */
package app.service

import app.model.ActOperation
import app.model.AppVersionNew
import io.reactivex.Single

interface SessionState {
    /**
     * Its parameter is named profile, yet the channel extension's setter passes the channel tab
     * through it.
     */
    fun setAccountName(profile: String)

    fun isLoggedIn(): Boolean

    fun setSessionToken(token: String)

    fun getStatus(): Int

    fun getLoginTime(): Long

    fun setChannel(channel: String)

    fun isGuest(): Boolean

    fun clearSession()

    fun getUserInfo(): Single<ActOperation>

    fun getNickname(): String

    fun isVip(): Boolean

    fun refreshToken()

    fun isFirstLaunch(): Boolean

    fun isNotificationsOn(): Boolean

    fun setNightMode(code: Boolean)

    fun resetState()

    fun saveSession()

    fun updateSession()

    fun setFontSize(value: Int)

    fun getCacheSize(): Long

    fun getSettings(): Single<AppVersionNew>

    fun getPreferenceTime(): Long

    fun isOffline(): Boolean

    fun isSyncing(): Boolean

    fun hasNewVersion(): Boolean

    fun getSyncCount(): Long

    fun clearLocalData()

    fun getDistinctId(): String

    fun getRemindLoginTime(): Long

    /**
     * Takes no time argument, so the value later read through getRemindLoginTime is chosen by the
     * implementation.
     */
    fun saveRemindLoginTime()

    fun isMineGuideShown(): Boolean

    fun getPushNoticeTime(): Long

    fun isLibraryLongClickGuideShown(): Boolean

    fun isLibraryDragGuideShown(): Boolean

    fun isReadingModeGuideShown(): Boolean

    fun isParagraphCommentsShown(): Boolean

    fun isFirstUpdateChannel(): Boolean

    fun shouldShowRecommendDialog(): Boolean

    fun hideRecommendDialog()
}

/**
 * The store's channel tab the home page showed last ("home" until one is kept): what
 * getNickname reads and setAccountName writes, which MainViewModel matches against each channel.
 */
var SessionState.channel: String
    get() = getNickname()
    set(value) = setAccountName(value)
