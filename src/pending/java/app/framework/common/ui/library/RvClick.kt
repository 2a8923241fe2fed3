package app.framework.common.ui.library

import com.google.android.play.core.assetpacks.v0_2

internal class RvClick(private val owner: LibraryFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // Ignores its argument and reads only the context from the fragment.
        v0_2.e(owner.requireContext(), "rv")
    }
}
