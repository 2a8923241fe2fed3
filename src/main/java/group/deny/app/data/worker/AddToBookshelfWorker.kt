/*
 * Background job that reads a book id from its input data, asks the bookshelf repository to add
 * that book to the library, and reports the outcome to WorkManager.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.BookShelfDataRepository
import app.mapper.ModelMapper

/**
 * 加入书架Worker
 * 工作流程是：如果加入书架接口请求异常就返回失败
 */
class AddToBookshelfWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        return ModelMapper.executeSuspend {
            // A missing book_id key falls back to 0, which is still passed to the repository.
            val bookId = inputData.getInt("book_id", 0)
            val addToLibrary =
                (RepositoryProvider.getBookShelfRepository() as BookShelfDataRepository).addToLibrary(bookId)
            if (addToLibrary.blockingGet() != null) {
                Result.failure()
            } else {
                Result.success()
            }
        }
    }
}
