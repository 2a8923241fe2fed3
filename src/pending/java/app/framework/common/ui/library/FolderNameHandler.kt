package app.framework.common.ui.library

internal class FolderNameHandler(private val owner: LibraryFragment) : (Set<String>) -> Unit {
    override fun invoke(names: Set<String>) {
        // Replaces the whole set, so an empty set clears all known names.
        owner.folderNames.clear()
        owner.folderNames.addAll(names)
    }
}
