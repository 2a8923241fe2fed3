/*
 * Starts folder-name editing and always refreshes the title, without EtFolderNameClick's focus
 * check.
 */
package app.framework.common.ui.library

internal class FolderNameClick(private val owner: LibraryFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        owner.isFolderEditing = true
        owner.updateFolderTitle(false, true, true)
    }
}
