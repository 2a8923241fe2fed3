/*
 * Replaces the adapter's read-id set with the given ids and redraws the whole list, so an empty
 * set clears every mark.
 */
package app.framework.common.ui.reader

internal class CachedIdsApplier(
    private val fragment: ReaderFragment
) : (Set<String>) -> Unit {
    override fun invoke(ids: Set<String>) {
        fragment.mAdapter.readIds.apply {
            clear()
            addAll(ids)
        }
        fragment.mAdapter.notifyDataSetChanged()
    }
}
