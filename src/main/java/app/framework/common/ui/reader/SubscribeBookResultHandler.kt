/*
 * Handles the book subscription result. The Empty state reloads the pending chapter and queues a
 * download job for the book. An Error state stops the loading indicator and toasts a formatted
 * message. Other states are ignored.
 */
package app.framework.common.ui.reader

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import app.work.WorkScheduler
import group.deny.app.data.worker.DownloadBookWorker
import errors.ErrorMessageFormatter
import resource.Resource
import resource.ResourceState
import com.google.android.play.core.assetpacks.ToastUtils

internal class SubscribeBookResultHandler(
  private val owner: ReaderFragment
) : (Resource<Boolean>) -> Unit by {
  with(owner) {
    when (val resourceState = it.state) {
      ResourceState.Empty -> {
        val currentId = pendingChapterIndex
        setLoading(true)
        viewModel.loadCurrentChapter(currentId, 0L, true)
        val bookId = bookId
        // When fullDownload is false, the worker receives subscribe_only as true.
        val subscribeOnly = !fullDownload
        val data = Data.Builder().putAll(
          mapOf(
            "book_id" to bookId,
            "ignore_cache" to false,
            "subscribe_only" to subscribeOnly
          )
        ).build()
        // Unique work named by the book id with REPLACE, so a new request replaces any pending or
        // running download for the same book.
        WorkScheduler.workManager.beginUniqueWork(
          bookId.toString(),
          ExistingWorkPolicy.REPLACE,
          OneTimeWorkRequestBuilder<DownloadBookWorker>()
            .setInputData(data)
            .addTag(bookId.toString())
            .build()
        ).enqueue()
      }
      is ResourceState.Error -> {
        setLoading(false)
        ToastUtils.show(requireContext(), ErrorMessageFormatter.format(requireContext(), resourceState.code, resourceState.desc))
      }
      else -> {}
    }
  }
}
