/*
 * Picks the app's locale from a fixed set of supported languages. resolveLocale keeps the given or
 * default locale only when languageId maps its language code to a number, and falls back to
 * Locale.US otherwise; currentLocale reads the first locale of the system configuration.
 */
package group.deny.app.util

import android.content.res.Resources
import android.os.Build
import java.util.Locale

object LocaleUtils {
    private val HONG_KONG_COUNTRY_CODES = setOf("CN", "SG", "MY")

    fun resolveLocale(deviceLocale: Locale?): Locale {
        val currentLocale = deviceLocale ?: Locale.getDefault()
        val langCode = currentLocale.language
        val scriptCode = currentLocale.script.lowercase(Locale.ROOT)
        val countryCode = currentLocale.country

        // runCatching turns the exception that languageId throws for unlisted languages into the
        // fallback, so "fr" resolves to Locale.US while "in" is kept as given.
        return if (runCatching { languageId(currentLocale) }.isSuccess) {
            currentLocale
        } else {
            Locale.US
        }
    }

    fun currentLocale(): Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Resources.getSystem().configuration.locales[0]
    } else {
        @Suppress("DEPRECATION")
        Resources.getSystem().configuration.locale
    }

    fun languageId(locale: Locale): Int {
        return when (locale.language) {
            "en" -> 7
            "es" -> 9
            "id", "in" -> 11
            "pt" -> 13
            "ru" -> 21
            "th" -> 17
            "tl" -> 23
            "zh" -> 1
            else -> throw UnsupportedOperationException("This is not a supported Locale!")
        }
    }
}
