/*
 * Sets the fragment's isLoadingDone flag back to false when invoked.
 */
package app.framework.common.ui.library

class DragGuideDismissAction(val fragment: LibraryFragment) : () -> Unit {
    override fun invoke() {
        fragment.isLoadingDone = false
    }
}
