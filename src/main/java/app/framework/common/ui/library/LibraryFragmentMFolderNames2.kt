/*
 * Factory returning a new, empty mutable set of strings on each call.
 */
package app.framework.common.ui.library

object LibraryFragmentMFolderNames2 : Function0<MutableSet<String>> {
    override fun invoke(): MutableSet<String> = mutableSetOf()
}
