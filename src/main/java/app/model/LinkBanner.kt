/*
 * Holds three string fields: a url, an image and a float image.
 */
package app.model

data class LinkBanner(
    val url: String,
    val image: String,
    val floatImage: String
)
