/*
 * Describes one section tag; isSelect is kept as Int, not Boolean.
 */
package app.model

data class SectionTagItem(
    val isSelect: Int,
    val sectionId: Int,
    val tagTitle: String,
    val tagType: Int,
    val tagValue: String
)
