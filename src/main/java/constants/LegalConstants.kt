package constants

/** Addresses of the legal pages the privacy agreement and login screens link to. */
object LegalConstants {
    const val PRIVACY_POLICY = "https://www.storyhub.example/privacy.html"
    const val SERVICE_TERMS = "https://www.storyhub.example/terms.html"
}
