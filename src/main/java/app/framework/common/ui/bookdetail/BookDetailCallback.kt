package app.framework.common.ui.bookdetail

/**
 * Has one method with no arguments, so implementers must re-read whatever state they need.
 */
interface BookDetailCallback {
    fun onUpdate()

    /** A comment on a chapter paragraph was posted; the detail screen refreshes the same way. */
    fun onUpdate(chapterId: Int, indexOfParagraph: Int) = onUpdate()
}
