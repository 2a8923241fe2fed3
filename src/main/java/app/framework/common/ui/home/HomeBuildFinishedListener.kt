/*
 * After each Epoxy model build, posts the fragment's runnable to its root view 200 ms later, but
 * only while the fragment is attached and visible.
 */
package app.framework.common.ui.home

import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.OnModelBuildFinishedListener

class HomeBuildFinishedListener(
    private val fragment: HomeFragment
) : OnModelBuildFinishedListener {
    override fun onModelBuildFinished(result: DiffResult) {
        if (!fragment.isDetached && fragment.isVisible) {
            fragment.mBinding.root.postDelayed(fragment.runnable, 200)
        }
    }
}
