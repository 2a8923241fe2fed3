/*
 * Background WorkManager job that downloads the uncached chapters of one book. It reads the book
 * id and flags from its input, loads the chapter list, the history info and the cached ids, builds
 * the list of chapter ids to fetch, then fetches them one at a time while reporting progress.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.BookDataRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import app.model.Chapter
import app.model.ChapterBuyInfo

class DownloadBookWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result =
        coroutineScope {
            try {
                // A missing book_id becomes -1 and is passed on to the repository as it is.
                val bookId = inputData.getInt("book_id", -1)
                val ignoreCache = inputData.getBoolean("ignore_cache", false)
                val onlyVipChapter = inputData.getBoolean("subscribe_only", false)
                val bookRepository = RepositoryProvider.getBookRepository() as BookDataRepository
                val chapters = bookRepository.loadList(bookId, false).blockingGet() as List<Chapter>
                val info = bookRepository.loadHistory(bookId).blockingGet() as ChapterBuyInfo
                // Cached ids are strings, so each chapter id is turned into a string before the
                // lookup.
                val cachedId = bookRepository.getCachedChapterIds(bookId).blockingFirst() as Set<String>
                val downloadIds = ArrayList<Int>().apply {
                    // A VIP user gets every uncached chapter. Otherwise the list holds uncached
                    // free chapters, unless subscribe_only is set, followed by the uncached ids
                    // from info.chapterIds.
                    if (info.isVip) {
                        addAll(chapters.filter { !cachedId.contains(it.id.toString()) }.map { it.id })
                    } else {
                        if (!onlyVipChapter) {
                            // 免费章节
                            addAll(
                                chapters
                                    .filter { it.vip == 0 && !cachedId.contains(it.id.toString()) }
                                    .map { it.id },
                            )
                        }
                        addAll(
                            info.chapterIds.filter { !cachedId.contains(it.toString()) },
                        )
                    }
                }
                // download
                val count = downloadIds.size
                downloadIds.forEachIndexed { index, chapterId ->
                    bookRepository
                        .getChapterRange(bookId, chapterId, ignoreCache, false)
                        .doOnSuccess {
                            // setProgress is a suspend function, but the doOnSuccess callback is
                            // not, so runBlocking is used here.
                            runBlocking {
                                // Progress is reported before the index moves on. With 4 chapters
                                // it reports 0, 0.25, 0.5 and 0.75, so it never reaches 1.
                                setProgress(workDataOf("download_progress" to index.toFloat() / count))
                            }
                        }.blockingGet()
                }
                Result.success()
            } catch (e: Exception) {
                // Any exception, such as a failed blocking call or a bad cast, ends the job as a
                // failure and not a retry.
                Result.failure()
            }
        }
}
