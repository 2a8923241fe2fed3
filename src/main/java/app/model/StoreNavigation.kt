/*
 * Describes one store navigation entry: title, url, icon, appLink, section, action.
 */
package app.model

data class StoreNavigation(
    val title: String,
    val url: String,
    val icon: String,
    val appLink: String,
    val section: Int,
    val action: String

)
