/*
 * Groups two integer counts, number and shield, with a boolean status.
 */
package app.model

data class ComplaintChapterData(
    val number: Int,
    val shield: Int,
    val status: Boolean
)
