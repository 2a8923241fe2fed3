/*
 * Describes one store category: group id, name, cover and appLink strings.
 */
package app.model

data class StoreCategoryNew(
    val groupId: Int,
    val name: String,
    val cover: String,
    val appLink: String
)
