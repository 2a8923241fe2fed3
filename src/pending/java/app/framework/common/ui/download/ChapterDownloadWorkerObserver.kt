package app.framework.common.ui.download

import androidx.work.WorkInfo
import com.google.android.play.core.assetpacks.v0_2

/**
 * Reports the outcome of the download work as a message on the fragment's screen.
 */
class ChapterDownloadWorkerObserver(
    private val fragment: ChapterDownloadFragment
) : (List<WorkInfo>) -> Unit {
    override fun invoke(workInfos: List<WorkInfo>) {
        println(workInfos)
        // Only the first WorkInfo counts, and only its finished states produce a message. An empty
        // list does nothing.
        if (workInfos.isNotEmpty()) {
            println(workInfos[0])
            val workInfo = workInfos[0]
            when (workInfo.state) {
                WorkInfo.State.SUCCEEDED -> v0_2.e(fragment.requireContext(), "download success")
                WorkInfo.State.FAILED -> v0_2.e(fragment.requireContext(), "download failed")
                else -> {}
            }
        }
    }
}
