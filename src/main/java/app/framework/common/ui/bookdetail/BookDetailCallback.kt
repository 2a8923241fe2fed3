package app.framework.common.ui.bookdetail

/**
 * Has one method with no arguments, so implementers must re-read whatever state they need.
 */
interface BookDetailCallback {
    fun onUpdate()
}
