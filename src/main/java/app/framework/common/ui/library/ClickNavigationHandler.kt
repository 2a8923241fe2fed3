/*
 * Scrolls the shelf list back to the top when navigation reports position 0 and the list has
 * items.
 */
package app.framework.common.ui.library

internal class ClickNavigationHandler(private val owner: LibraryFragment) : (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        if (p1 == null || p1 != 0) return
        if (owner.mAdapter.data.isNotEmpty()) {
            owner.mBinding.shelfList.scrollToPosition(0)
        }
    }
}
