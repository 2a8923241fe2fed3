/*
 * Switches the drawer to its bookmarks tab, the mirror of TabContentHandler: hides the catalog
 * state view, shows bookmarks and selects only the mark tab.
 */
package app.framework.common.ui.reader

import android.view.View

class TableMarkHandler(private val fragment: ReaderFragment) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        fragment.mBinding.readerCatalogState.visibility = View.GONE
        fragment.mBinding.bookMarkView.visibility = View.VISIBLE
        // update tab state
        fragment.mBinding.tableContent.isSelected = false
        fragment.mBinding.tableMark.isSelected = true
    }
}
