/*
 * Empties the folder-name field; nothing happens if the field has no text.
 */
package app.framework.common.ui.library

internal class FolderCloseClick(private val owner: LibraryFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        owner.mBinding.etFolderName.text?.clear()
    }
}
