/*
 * Switches the drawer to its contents tab: shows the catalog state view, hides the bookmark view
 * and selects only the contents tab.
 */
package app.framework.common.ui.reader

import android.view.View

class TabContentHandler(private val fragment: ReaderFragment) :
    (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        fragment.mBinding.readerCatalogState.visibility = View.VISIBLE
        fragment.mBinding.bookMarkView.visibility = View.GONE
        // update tab state
        fragment.mBinding.tableContent.isSelected = true
        fragment.mBinding.tableMark.isSelected = false
    }
}
