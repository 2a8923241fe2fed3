/*
 * Factory returning a new LibraryFolderBookAdapter on every invocation.
 */
package app.framework.common.ui.library

object LibraryFragmentMFolderBooksAdapter2 : Function0<LibraryFolderBookAdapter> {
    override fun invoke(): LibraryFolderBookAdapter = LibraryFolderBookAdapter()
}
