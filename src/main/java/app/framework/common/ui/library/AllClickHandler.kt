/*
 * Toggles select-all on the library list: a checked box is unchecked and the selection cleared,
 * otherwise every listed book id is selected.
 */
package app.framework.common.ui.library

internal class AllClickHandler(private val owner: LibraryFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        if (owner.mBinding.selectAll.isChecked) {
            owner.mBinding.selectAll.isChecked = false
            owner.mAdapter.clearSelection()
            return
        }
        owner.mBinding.selectAll.isChecked = true
        owner.mAdapter.apply {
            selectedIds.addAll(data.map { it.bookShelf.bookId })
            // The selection count is reported as the full list size.
            selectionCount(data.size)
            notifyDataSetChanged()
        }
    }
}
