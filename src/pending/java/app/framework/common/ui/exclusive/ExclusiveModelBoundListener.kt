package app.framework.common.ui.exclusive

import com.airbnb.epoxy.i_2
import com.airbnb.epoxy.n0_2

class ExclusiveModelBoundListener(val fragment: ExclusiveFragment) : n0_2 {

    override fun a(holder: i_2) {
        // Binds after detach are ignored.
        if (fragment.isDetached) {
            return
        }

        // 可见时延迟 200ms 执行 runnable
        fragment.run {
            if (isVisible) {
                // Each visible bind queues another run, so repeated binds run it repeatedly.
                binding.root.postDelayed(runnable, 200)
            }
        }
    }
}
