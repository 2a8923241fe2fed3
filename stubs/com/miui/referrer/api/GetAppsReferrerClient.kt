package com.miui.referrer.api

import android.content.Context

/**
 * Stand-in for the Xiaomi GetApps store's install-referrer client, which AppsFlyer's SDK asks at
 * start (the store's on-device service is not served by Maven and no store runs here). It
 * connects to nothing: startConnection reports that the service is unavailable, and there is no
 * referrer to read.
 */
class GetAppsReferrerClient private constructor() {
    private var ready = false

    fun startConnection(listener: GetAppsReferrerStateListener) {
        ready = false
        listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE)
    }

    fun isReady(): Boolean = ready

    fun getInstallReferrer(): GetAppsReferrerDetails =
        throw IllegalStateException("The GetApps referrer service is not connected")

    fun endConnection() {
        ready = false
    }

    class Builder(private val context: Context) {
        fun build(): GetAppsReferrerClient = GetAppsReferrerClient()
    }

    companion object {
        const val SERVICE_UNAVAILABLE = 1

        fun newBuilder(context: Context): Builder = Builder(context)
    }
}

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)

    fun onGetAppsServiceDisconnected()
}

/** What the GetApps store tells of an install; never made here, as no store is connected. */
class GetAppsReferrerDetails(
    private val installReferrer: String,
    private val clickSeconds: Long,
    private val clickServerSeconds: Long,
    private val installSeconds: Long,
    private val installServerSeconds: Long,
    private val installVersion: String,
) {
    fun getInstallReferrer(): String = installReferrer
    fun getReferrerClickTimestampSeconds(): Long = clickSeconds
    fun getReferrerClickTimestampServerSeconds(): Long = clickServerSeconds
    fun getInstallBeginTimestampSeconds(): Long = installSeconds
    fun getInstallBeginTimestampServerSeconds(): Long = installServerSeconds
    fun getInstallVersion(): String = installVersion
}
