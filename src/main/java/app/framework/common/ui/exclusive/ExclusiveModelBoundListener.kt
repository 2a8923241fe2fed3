/*
 * After each Epoxy model build, posts the fragment's runnable on its root view with a 200ms delay,
 * but only while the fragment is attached and visible.
 */
package app.framework.common.ui.exclusive

import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.OnModelBuildFinishedListener

class ExclusiveModelBoundListener(val fragment: ExclusiveFragment) : OnModelBuildFinishedListener {

    override fun onModelBuildFinished(holder: DiffResult) {
        if (fragment.isDetached) {
            return
        }

        // 可见时延迟 200ms 执行 runnable
        fragment.run {
            if (isVisible) {
                // Every finished build posts the runnable again; posts still pending are not
                // removed here.
                mBinding.root.postDelayed(runnable, 200)
            }
        }
    }
}
