package app.network

/**
 * Values the API client sends with every request; MatrixApplication fills them at start.
 * The base URL is a setting: the system property `api.base.url`, else this machine.
 */
object ApiConfig {
    const val BASE_URL_PROPERTY = "api.base.url"

    @JvmField var UA: String = ""
    @JvmField var DEVICE_ID: String = ""
    @JvmField var LANG: String = ""
    @JvmField var TIMEZONE: String = ""
    @JvmField var OPERATOR_INFO: String = ""
    @JvmField var APP_VERSION: String = ""
    @JvmField var CHANNEL_NAME: String = ""
    @JvmField var TOKEN: String = ""

    /** Seconds the server's clock is ahead of this device's, from the Date of the last API response (0 until one arrives). */
    @JvmField var SERVER_TIME_OFFSET: Long = 0L

    val baseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8080/")
}
