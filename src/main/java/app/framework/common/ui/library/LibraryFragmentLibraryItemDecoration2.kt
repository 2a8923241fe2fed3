/*
 * Factory returning a fresh ShelfItemDecoration on every call.
 */
package app.framework.common.ui.library

object LibraryFragmentLibraryItemDecoration2 : Function0<ShelfItemDecoration> {
    override fun invoke(): ShelfItemDecoration = ShelfItemDecoration()
}
