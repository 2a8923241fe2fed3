/*
 * Pushes the local reading history to the cloud without pulling anything back. Entries that have a
 * chapter and a read time are sent as bookId_chapterId_readTime to be saved. Entries missing
 * either are sent as bare book ids to be deleted. Both requests are zipped, and clearHistory runs
 * only after both succeed.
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

class BookHistoryPushWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        // When the store state is not positive, the worker reports success without pushing
        // anything.
        if (RepositoryProvider.getStoreState() <= 0) {
            return@coroutineScope Result.success()
        }
        val bookApi = RepositoryProvider.getBookRepository()

        // 先推历史信息
        val histories = (bookApi as BookDataRepository).getDistinctBookHistory()
        val onLineHistory = ArrayList<String>()
        val offLineHistory = ArrayList<String>()
        for (history in histories) {
            if (history.chapterId > 0 && history.readTime > 0) {
                onLineHistory.add("${history.bookId}_${history.chapterId}_${history.readTime}")
            } else {
                offLineHistory.add("${history.bookId}")
            }
        }
        // An empty list becomes a ready Notice(0, ""), so no request is sent for it; a failure in
        // either request skips clearHistory.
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
            }.doOnSuccess {
                bookApi.clearHistory()
            }.ignoreElement().blockingGet()?.let {
                return@coroutineScope Result.failure()
            }
        Result.success()
    }

}
