/*
 * Share payload whose toString is overridden to print the label ShareInfo instead of ShareInfo2.
 */
package app.model

data class ShareInfo2(
    val content: String,
    val img: String,
    val link: String,
    val title: String
) {
    override fun toString(): String =
        "ShareInfo(content=$content, img=$img, link=$link, title=$title)"
}
