/*
 * Wraps a response code and description around one ComplaintChapterData payload.
 */
package app.model

data class ComplaintChapter(val code: Int, val desc: String, val data: ComplaintChapterData)
