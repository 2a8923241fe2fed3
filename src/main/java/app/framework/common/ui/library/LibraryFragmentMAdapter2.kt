/*
 * Factory returning a new LibrarySelectAdapter each time it is invoked.
 */
package app.framework.common.ui.library

object LibraryFragmentMAdapter2 : Function0<LibrarySelectAdapter> {
    override fun invoke(): LibrarySelectAdapter = LibrarySelectAdapter()
}
