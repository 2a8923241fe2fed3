/*
 * Updates the page count of the folder whose name equals the pair's first element, then redraws
 * that row with payload 1.
 */
package app.framework.common.ui.library


class LibraryFragmentEnsureSubscribeFolderSelectedCount1(
    private val fragment: LibraryFragment,
) : Function1<Pair<String, Int>, Unit> {
    override fun invoke(pair: Pair<String, Int>) {
        val selectFolder = fragment.mAdapter.data.firstOrNull {
            it.bookShelf.folderName == pair.first
        }
        if (selectFolder != null) {
            selectFolder.pageCount = pair.second
            val folderPosition = fragment.mAdapter.data.indexOf(selectFolder)
            // Outside manage mode with libraryInfo present, the position is shifted by one, e.g. a
            // folder at data index 2 is refreshed at position 3.
            if (fragment.isManageMode || fragment.libraryInfo == null) {
                fragment.mAdapter.notifyItemChanged(folderPosition, 1)
            } else {
                fragment.mAdapter.notifyItemChanged(folderPosition + 1, 1)
            }
        }
    }
}
