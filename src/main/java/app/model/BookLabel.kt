/*
 * Groups a list of SectionTagItem entries under one title string.
 */
package app.model

data class BookLabel(
    val item:List<SectionTagItem>,
    val title:String
)
