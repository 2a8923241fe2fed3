/*
 * Replaces the contents of the fragment's mFolderNames with the latest set of names.
 */
package app.framework.common.ui.library

internal class FolderNameHandler(private val owner: LibraryFragment) : (Set<String>) -> Unit {
    override fun invoke(names: Set<String>) {
        owner.mFolderNames.clear()
        owner.mFolderNames.addAll(names)
    }
}
