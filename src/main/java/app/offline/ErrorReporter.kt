package app.offline

import android.app.Application

/**
 * Settings of the offline H5 package's error reports, filled once by the Application at start:
 * where reports go, the hosts whose cookies they carry, the cache folder of the offline
 * packages, and the request headers the API client also sends.
 */
object ErrorReporter {
    var app: Application? = null
    var url: String = ""
    var cachePath: String = ""
    var hosts: Set<String> = emptySet()
    var version: String? = null
    var ua: String? = null
    var deviceId: String? = null
    var lang: String? = null
    var timezone: String? = null
    var operatorInfo: String? = null
    var token: String? = null
}
