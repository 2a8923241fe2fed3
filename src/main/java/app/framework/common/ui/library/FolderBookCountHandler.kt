/*
 * Forwards each folder count to the fragment's checkBottomViewEnable, as CountHandler does.
 */
package app.framework.common.ui.library

internal class FolderBookCountHandler(private val fragment: LibraryFragment) : (Int) -> Unit {
    override fun invoke(count: Int) {
        fragment.checkBottomViewEnable(count)
    }
}
