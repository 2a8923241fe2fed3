/*
 * Shows a toast with fixed text on each call, using the owner fragment for the context.
 */
package app.framework.common.ui.library

import com.google.android.play.core.assetpacks.ToastUtils

internal class RvClick(private val owner: LibraryFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        ToastUtils.show(owner.requireContext(), "rv")
    }
}
