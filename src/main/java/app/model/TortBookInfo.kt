/*
 * Immutable data value built from four String fields, all required at construction.
 */
package app.model

data class TortBookInfo(
    val title: String,
    val intro: String,
    val type: String,
    val url: String,
)
