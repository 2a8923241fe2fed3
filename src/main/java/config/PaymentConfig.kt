package config

/** The payment platforms this build offers, first the default; the screens drop "googleplay" when Play services are missing. */
object PaymentConfig {
    val platforms = listOf("googleplay")
}
