/*
 * Forwards each count it receives to the fragment's checkBottomViewEnable.
 */
package app.framework.common.ui.library

internal class CountHandler(private val fragment: LibraryFragment) : (Int) -> Unit {
    override fun invoke(count: Int) {
        fragment.checkBottomViewEnable(count)
    }
}
