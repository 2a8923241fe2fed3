/*
 * Reacts to a WorkInfo list by toasting only when its first entry has succeeded or failed. Each
 * list and its first entry are printed to standard output, and empty lists or other states produce
 * no toast.
 */
package app.framework.common.ui.download

import androidx.work.WorkInfo
import com.google.android.play.core.assetpacks.ToastUtils

class ChapterDownloadWorkerObserver(
    private val fragment: ChapterDownloadFragment
) : (List<WorkInfo>) -> Unit {
    override fun invoke(workInfos: List<WorkInfo>) {
        println(workInfos)
        if (workInfos.isNotEmpty()) {
            println(workInfos[0])
            val workInfo = workInfos[0]
            when (workInfo.state) {
                WorkInfo.State.SUCCEEDED -> ToastUtils.show(fragment.requireContext(), "download success")
                WorkInfo.State.FAILED -> ToastUtils.show(fragment.requireContext(), "download failed")
                else -> {}
            }
        }
    }
}
