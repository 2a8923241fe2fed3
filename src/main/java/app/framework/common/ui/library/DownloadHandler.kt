/*
 * Replaces the id sets in both adapters with the latest list (downloadingIds in the library
 * adapter, downloadedIds in the folder adapter), then redraws both.
 */
package app.framework.common.ui.library

internal class DownloadHandler(private val owner: LibraryFragment) : (List<Int>) -> Unit {
    override fun invoke(ids: List<Int>) {
        owner.mAdapter.apply {
            downloadingIds.clear()
            downloadingIds.addAll(ids)
            notifyDataSetChanged()
        }
        owner.mFolderBooksAdapter.apply {
            downloadedIds.clear()
            downloadedIds.addAll(ids)
            notifyDataSetChanged()
        }
    }
}
