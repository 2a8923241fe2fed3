/*
 * Maps the language code "en" to "user_en", its only entry.
 */
package app.framework.common

object UserLocales {
    // 只保留英语版
    val localeMap = mapOf(
        "en" to "user_en"
    )
}
