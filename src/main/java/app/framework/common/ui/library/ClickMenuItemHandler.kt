/*
 * Stores each received flag in the fragment's autoRefresh field, replacing the previous value.
 */
package app.framework.common.ui.library

internal class ClickMenuItemHandler(private val owner: LibraryFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        owner.autoRefresh = p1
    }
}
