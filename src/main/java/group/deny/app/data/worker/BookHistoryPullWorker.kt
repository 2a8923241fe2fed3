/*
 * Pushes the local reading history to the cloud, then pulls the cloud history back and loads the
 * books it lists. The distinct local history is split into entries to save and book ids to delete,
 * and both requests run together through Single.zip. After both succeed, the cloud history is
 * pulled and clearHistory runs. The chain is then blocked on, and any error in it makes the worker
 * fail.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.BookDataRepository
import io.reactivex.Single
import kotlinx.coroutines.coroutineScope
import app.model.Notice

class BookHistoryPullWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        // A store state of zero or below ends the work as a success, before the repository is
        // touched.
        if (RepositoryProvider.getStoreState() <= 0) {
            return@coroutineScope Result.success()
        }
        val bookApi = RepositoryProvider.getBookRepository()

        // 先推历史信息
        val histories = (bookApi as BookDataRepository).getDistinctBookHistory()
        val onLineHistory = ArrayList<String>()
        val offLineHistory = ArrayList<String>()
        for (history in histories) {
            // For example, bookId 12, chapterId 5 and readTime 300 give "12_5_300", while
            // chapterId 0 adds only "12" to the delete list.
            if (history.chapterId > 0 && history.readTime > 0) {
                onLineHistory.add("${history.bookId}_${history.chapterId}_${history.readTime}")
            } else {
                offLineHistory.add("${history.bookId}")
            }
        }
        // An empty list is replaced by Single.just(Notice(0, "")), so zip always has two sources;
        // only the delete result r2 is passed on.
        Single
            .zip(
                if (onLineHistory.isEmpty()) Single.just(Notice(0, "")) else bookApi.saveCloudHistory(
                    onLineHistory
                ),
                if (offLineHistory.isEmpty()) Single.just(Notice(0, "")) else bookApi.deleteCloudHistory(
                    offLineHistory
                )
            ) { r1, r2 ->
                return@zip r2
            }.flatMap {
                return@flatMap bookApi.pullCloudHistory("0")
            }
            .doOnSuccess {
                // clearHistory runs once the pull succeeds and before the empty check, so it runs
                // even when the cloud list is empty.
                bookApi.clearHistory()
            }
            .filter {
                // An empty pulled list completes the Maybe without calling loadBooksByIds.
                return@filter it.isNotEmpty()
            }
            .flatMapSingleElement {
                return@flatMapSingleElement bookApi.loadBooksByIds(it.toIntArray(), false)
            }
            .ignoreElement()
            .blockingGet()
            ?.let {
                return@coroutineScope Result.failure()
            }
        Result.success()
    }

}
