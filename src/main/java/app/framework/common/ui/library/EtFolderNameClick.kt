/*
 * Starts folder-name editing on a tap; the title is reshaped only when the field is not yet
 * focused.
 */
package app.framework.common.ui.library

internal class EtFolderNameClick(private val owner: LibraryFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        owner.isFolderEditing = true
        if (owner.mBinding.etFolderName.isFocused) {
            return
        }
        owner.updateFolderTitle(false, true, true)
    }
}
