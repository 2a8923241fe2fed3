/*
 * Runs as a background WorkManager job that downloads a book's chapters between a start and an end
 * chapter id, skipping chapters already recorded as downloaded, and shows progress in a custom
 * notification. doWork drives the run: it reads the input, builds the list of chapter ids, posts
 * the first notification through showNotification, and fetches chapters one by one while
 * refreshing that same notification. It ends with showCompletedNotification or by cancelling the
 * notification. The notification's cancel button sends a broadcast that CancelReceiver turns into
 * a change of the shared downloadState, which the loop reads before each chapter. Every exit path
 * saves the downloaded id set and writes the chapter progress record, and an error whose parsed
 * code is -1 makes WorkManager retry the job.
 */
package group.deny.app.data.worker

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.download.manage.ChapterDownloadManageActivity
import com.noveldawn.app.R
import com.elritix.data.BookDataRepository
import com.elritix.data.BookShelfDataRepository
import androidx.core.app.NotificationCompat
import app.support.AppHelper
import errors.ErrorMessageFormatter
import kotlinx.coroutines.runBlocking
import app.mapper.ModelMapper
import app.model.Chapter
import app.model.ChapterBuyInfo


/**
 * Each instance holds the notification builder, the two RemoteViews, the built notification and
 * the counters for one run; the companion functions reach into these private fields through the
 * worker they are given.
 */
class DownloadChaptersWorkerNovelCat(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    companion object {
        /**
         * Read by doWork before each chapter and set to 6 by CancelReceiver. It lives in the
         * companion, so every worker instance in the process shares it, and doWork resets it to 0
         * before any run that has chapters to fetch; otherwise a cancel left over from an earlier
         * run would stop the new one at once.
         */
        var downloadState = 0 // 0 开始 2 成功 6 取消下载
        /**
         * Set from the input at the start of doWork and used as the notification id by the loop
         * and by showCompletedNotification, so it matches the book_id that showNotification posts
         * under.
         */
        var bookId = 0

        /**
         * Builds and posts the in-progress notification under the id book_id and stores the
         * builder, both RemoteViews and the built Notification on the worker, so that later
         * progress updates can change the views and post the same notification again.
         */
        fun showNotification(
            worker: DownloadChaptersWorkerNovelCat,
            message: String,
            book_id: Int
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val id = worker.applicationContext.getString(R.string.download_notification_channel_id)
                val name =
                    worker.applicationContext.getString(R.string.download_notification_channel_name)
                // Creates the channel only when none with this id exists, so calling this again
                // leaves an existing channel and its settings as they are.
                if (worker.notificationManager.getNotificationChannel(id) == null) {
                    val notificationChannel =
                        NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
                    //小红点
                    notificationChannel.enableLights(true)
                    notificationChannel.lightColor = Color.RED
                    //设置显示角标
                    notificationChannel.setShowBadge(true)
                    notificationChannel.description = name
                    worker.notificationManager.createNotificationChannel(notificationChannel)
                }

            }
            // The builder is kept for the worker's lifetime, and setOnlyAlertOnce means later
            // posts of the same notification update it without sounding or vibrating again.
            if (worker.notificationBuilder == null) {
                worker.notificationBuilder =
                    NotificationCompat.Builder(worker.applicationContext, worker.applicationContext.getString(R.string.download_notification_channel_id))
                worker.notificationBuilder?.setOnlyAlertOnce(true)

            }
            worker.notificationBuilder?.let {
                it.setSmallIcon(R.mipmap.ic_launcher)
                it.setAutoCancel(true)
                it.priority = 1
                // Both views are rebuilt on every call, with a progress bar whose maximum and
                // value are both 0, until the loop sets real values.
                worker.largeRemoteViews = RemoteViews(
                    worker.applicationContext.packageName,
                    R.layout.app_download_custom_notification
                ).apply {
                    setProgressBar(R.id.book_download_progress, 0, 0, false)
                }
                worker.largeRemoteViews?.setTextViewText(
                    R.id.book_download_status,
                    message
                )
                // The cancel button sends the cancel_notification_click broadcast, which the
                // receiver registered in doWork turns into downloadState = 6.
                worker.largeRemoteViews?.let {
                    val intent =
                        Intent("cancel_notification_click")
                    it.setOnClickPendingIntent(
                        R.id.cancel,
                        PendingIntent.getBroadcast(
                            worker.applicationContext,
                            1,
                            intent,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_CANCEL_CURRENT
                        )
                    )
                }

                worker.smallRemoteViews = RemoteViews(
                    worker.applicationContext.packageName,
                    R.layout.app_download_custom_notification_small
                ).apply {
                    setProgressBar(R.id.book_download_progress, 0, 0, false)
                }
                worker.smallRemoteViews?.setTextViewText(
                    R.id.book_download_status,
                    message
                )
                worker.smallRemoteViews?.let {
                    val intent =
                        Intent("cancel_notification_click")
                    it.setOnClickPendingIntent(
                        R.id.cancel,
                        PendingIntent.getBroadcast(
                            worker.applicationContext, 1, intent,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
                        )
                    )
                }
                // Tapping the status text in either view opens the chapter download manage screen,
                // with book_id passed as an extra.
                val intent =
                    Intent(worker.applicationContext, ChapterDownloadManageActivity::class.java)
                intent.putExtra("book_id", book_id)
                intent.setPackage(worker.applicationContext.packageName)
                worker.largeRemoteViews?.let {
                    it.setOnClickPendingIntent(
                        R.id.book_download_status,
                        PendingIntent.getActivity(
                            worker.applicationContext,
                            103,
                            intent,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_CANCEL_CURRENT
                        )
                    )
                }
                worker.smallRemoteViews?.let {
                    it.setOnClickPendingIntent(
                        R.id.book_download_status,
                        PendingIntent.getActivity(
                            worker.applicationContext,
                            103,
                            intent,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_CANCEL_CURRENT
                        )
                    )
                }
                it.setCustomContentView(worker.smallRemoteViews)
                it.setCustomBigContentView(worker.largeRemoteViews)

                // The built notification is kept because the loop and showCompletedNotification
                // post this object again after changing the views, instead of building a new one.
                worker.notification = it.build()
                worker.notification?.let {
                    worker.notificationManager.notify(book_id, it)
                }
            }

        }

        /**
         * Turns the progress notification into a finished one: id becomes the status text, the
         * cancel button and progress bar are hidden, the click label is shown, and tapping the
         * notification opens the manage screen. It then unregisters the cancel receiver.
         */
        fun showCompletedNotification(worker: DownloadChaptersWorkerNovelCat, id: String) {

            val intent =
                Intent(worker.applicationContext, ChapterDownloadManageActivity::class.java)
            intent.putExtra("book_id", bookId)
            intent.setPackage(worker.applicationContext.packageName)
            // If showNotification never ran for this worker, notification is null and nothing is
            // posted here, but the receiver is still unregistered.
            worker.notification?.let {
                it.contentIntent = PendingIntent.getActivity(
                    worker.applicationContext,
                    102,
                    intent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_CANCEL_CURRENT
                )
            }
            worker.largeRemoteViews?.let {
                it.setTextViewText(
                    R.id.book_download_status,
                    id
                )
                it.setViewVisibility(R.id.cancel, View.GONE)
                it.setViewVisibility(R.id.book_download_progress, View.GONE)
                it.setViewVisibility(R.id.book_download_click, View.VISIBLE)
            }

            worker.smallRemoteViews?.let {
                it.setTextViewText(
                    R.id.book_download_status,
                    id
                )
                it.setViewVisibility(R.id.cancel, View.GONE)
                it.setViewVisibility(R.id.book_download_progress, View.GONE)
                it.setViewVisibility(R.id.book_download_click, View.VISIBLE)
            }

            worker.notification?.let {
                worker.notificationManager.notify(bookId, it)
            }
            // The reference is not cleared, so this relies on the normal path after the loop not
            // unregistering the receiver a second time, which it does not.
            worker.cancelReceiver?.let {
                worker.applicationContext.unregisterReceiver(it)
            }
        }
    }

    private val notificationManager by lazy {
        (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)) as NotificationManager
    }
    var cancelReceiver: CancelReceiver? = null

    /**
     * Number of chapters fetched successfully in this run; each exit passes it to
     * updateChapterProgress.
     */
    private var count = 0

    //下载进度通知
    private var notificationBuilder: NotificationCompat.Builder? = null
    private var notification: Notification? = null
    private var largeRemoteViews: RemoteViews? = null
    private var smallRemoteViews: RemoteViews? = null
    /**
     * Starts with the ids stored as downloaded and gains each newly fetched id, so saving it on
     * exit keeps both old and new entries.
     */
    private val downloadedIds = mutableSetOf<Int>()

    @SuppressLint("CheckResult")
    override suspend fun doWork(): Result {
        return ModelMapper.executeSuspend {
            // A missing book_id gives -1, which then flows into every repository call and the
            // notification id.
            val book_id = inputData.getInt("book_id", -1)
            val book_name = inputData.getString("book_name") ?: ""
            // The count input is read but not kept; count is only ever built up by the loop.
            inputData.getInt("count", 0)
            val mChapterEndId = inputData.getInt("end_chapter_id", 0)
            val mChapterStartId = inputData.getInt("start_chapter_id", 0)
            // The companion id must be set before any notification is posted, because
            // showCompletedNotification and the loop post under bookId, not under the local
            // book_id.
            bookId = book_id
            val bookApi = RepositoryProvider.getBookRepository()
            val bookShelfApi = RepositoryProvider.getBookShelfRepository()
            val bookDataRepository = bookApi as BookDataRepository
            return@executeSuspend try {
                val currentData =
                    bookDataRepository.providers.localProvider.databaseHolder.database.chapterProgressDao().get(bookDataRepository.providers.getBalance(), book_id)
                // Only the null check matters here: with no stored progress row for this book and
                // balance, the job ends with success without downloading anything or touching the
                // notification.
                val currentDataZm = currentData?.let { AppHelper.toAppSettings(it) } ?: return@executeSuspend Result.success()

                val chapters =
                    (bookDataRepository.loadList(book_id, false)).blockingGet() as List<Chapter>
                // A start or end id that is not in the list falls back to the first or last
                // chapter. For example, ids [10, 11, 12, 13] with start 11 and end 99 give indexes
                // 1 and -1, so subList(1, 4) yields [11, 12, 13]. An empty list gives subList(0,
                // 0). An end that comes before the start makes subList throw, which lands in the
                // catch block.
                val start = chapters.indexOfFirst { it.id == mChapterStartId }
                val end = chapters.indexOfFirst { it.id == mChapterEndId }
                val chapterList = chapters.subList(
                    if (start < 0) 0 else start,
                    (if (end < 0) chapters.size - 1 else end) + 1
                )
                var buyInfo =
                    (bookDataRepository.loadHistory(book_id)).blockingGet() as ChapterBuyInfo

                val downloadedChapterIds =
                    bookDataRepository.getDownloadedChapterIds(book_id)
                downloadedIds.addAll(downloadedChapterIds)

                // Only chapters in the range that are not yet downloaded are fetched, so total can
                // be 0 when the whole range is already stored.
                val chapterIds = mutableListOf<Int>()
                chapterIds.addAll(
                    chapterList.filter { !downloadedChapterIds.contains(it.id) }.map { it.id })
                val total = chapterIds.size
                var process = 0f
                // The second argument is 2 before the loop, 1 on the retry exits, and 0 on every
                // other exit.
                bookDataRepository.updateChapterProgress(book_id, 2, 0, 0)
                if (total > 0) {
                    // Both the shared flag and the counter are reset here, because a worker that
                    // is retried or reused could otherwise start with stale values.
                    downloadState = 0
                    count = 0
                    cancelReceiver = CancelReceiver()
                    val filter = IntentFilter()
                    filter.addAction("cancel_notification_click")
                    // The receiver is registered only when there is something to download, and
                    // every exit from this block unregisters it, either directly or through
                    // showCompletedNotification.
                    applicationContext.registerReceiver(cancelReceiver, filter)
                    val startMessage =
                        applicationContext.getString(R.string.download_page_notification_ing)
                    showNotification(
                        this@DownloadChaptersWorkerNovelCat,
                        String.format(startMessage, book_name),
                        book_id
                    )
                    val bookShelfDataRepository = bookShelfApi as BookShelfDataRepository
                    // Put the book on the shelf if it is not there yet
                    if ((bookShelfDataRepository.getShelfBooks(book_id).blockingFirst() as List<*>).isEmpty()) {
                        bookShelfDataRepository.addToLibrary(book_id).subscribe()
                    }
                    for ((i, chapterId) in chapterIds.withIndex()) {
                        // Cancellation is checked only before each chapter, so a chapter already
                        // being fetched finishes first. Both branches save the ids and the count
                        // before returning; cancelling also clears the read history and reports
                        // failure.
                        when (downloadState) {
                            2 -> { // 成功
                                notificationManager.cancel(bookId)
                                bookDataRepository.saveDownloadedChapterIds(book_id, downloadedIds.toList())
                                bookDataRepository.updateChapterProgress(book_id, 0, count, 0)
                                cancelReceiver?.let {
                                    applicationContext.unregisterReceiver(it)
                                }
                                return@executeSuspend Result.success()
                            }
                            6 -> { // 用户手动取消
                                notificationManager.cancel(bookId)
                                bookDataRepository.saveDownloadedChapterIds(book_id, downloadedIds.toList())
                                bookDataRepository.updateChapterProgress(book_id, 0, count, 0)
                                bookDataRepository.clearReadHistory()
                                cancelReceiver?.let {
                                    applicationContext.unregisterReceiver(it)
                                }
                                return@executeSuspend Result.failure()
                            }
                        }
                        val chapter = bookDataRepository.getChapterRange(book_id, chapterId, false, false)
                        // Runs the download and returns its error, or null on success
                        val errorMessage = chapter.doOnSuccess {
                                runBlocking {
                                    count += 1
                                    downloadedIds.add(chapterId)

                                    // 进行进度通知更新
                                    if (i >= (total * process).toInt() && process < 1) {
                                        val message =
                                            applicationContext.getString(R.string.download_page_notification_ing)
                                        val title = String.format(message, book_name)
                                        largeRemoteViews?.setTextViewText(
                                            R.id.book_download_status,
                                            title
                                        )
                                        largeRemoteViews?.setTextViewText(
                                            R.id.book_download_click,
                                            applicationContext.getString(R.string.click_to_check_details)
                                        )
                                        largeRemoteViews?.setTextViewText(
                                            R.id.cancel,
                                            applicationContext.getString(R.string.cancel)
                                        )
                                        largeRemoteViews?.setViewVisibility(R.id.cancel, View.VISIBLE)

                                        largeRemoteViews?.setViewVisibility(
                                            R.id.book_download_progress,
                                            View.VISIBLE
                                        )
                                        largeRemoteViews?.setViewVisibility(
                                            R.id.book_download_click,
                                            View.GONE
                                        )
                                        // The maximum is the number of chapters to fetch in this
                                        // run, not the size of the requested range.
                                        largeRemoteViews?.setProgressBar(
                                            R.id.book_download_progress,
                                            total,
                                            i + 1,
                                            false
                                        )

                                        smallRemoteViews?.setTextViewText(
                                            R.id.book_download_status,
                                            title
                                        )
                                        smallRemoteViews?.setTextViewText(
                                            R.id.book_download_click,
                                            applicationContext.getString(R.string.click_to_check_details)
                                        )
                                        smallRemoteViews?.setTextViewText(
                                            R.id.cancel,
                                            applicationContext.getString(R.string.cancel)
                                        )
                                        smallRemoteViews?.setViewVisibility(
                                            R.id.cancel,
                                            View.VISIBLE
                                        )

                                        smallRemoteViews?.setViewVisibility(
                                            R.id.book_download_progress,
                                            View.VISIBLE
                                        )
                                        smallRemoteViews?.setViewVisibility(
                                            R.id.book_download_click,
                                            View.GONE
                                        )
                                        smallRemoteViews?.setProgressBar(
                                            R.id.book_download_progress,
                                            total,
                                            i + 1,
                                            false
                                        )
                                        // The views are changed in place and the stored
                                        // notification is posted again under bookId; no new
                                        // notification is built.
                                        notification?.let {
                                            notificationManager.notify(
                                                bookId,
                                                it
                                            )
                                        }
                                        process += 0.1f
                                    }
                                }
                            }.ignoreElement().blockingGet()



                        // Only an error whose parsed code is -1 stops the run and asks for a
                        // retry. Any other error skips this chapter without counting it, and the
                        // loop moves on to the next one.
                        if (errorMessage != null && ErrorMessageFormatter.parseError(errorMessage).code == -1) {

                            notificationManager.cancel(bookId)
                            bookDataRepository.saveDownloadedChapterIds(book_id, downloadedIds.toList())
                            bookDataRepository.updateChapterProgress(book_id, 1, count, 0)
                            cancelReceiver?.let {
                                applicationContext.unregisterReceiver(it)
                            }
                            return@executeSuspend Result.retry()
                        }
                    }
                    // Reached after every id has been tried, including when some chapters failed
                    // with errors other than -1; the status text then shows the success message.
                    val message =
                        applicationContext.getString(R.string.download_page_notification_success)
                    val title = String.format(message, book_name)
                    showCompletedNotification(
                        this@DownloadChaptersWorkerNovelCat,
                        title
                    )
                }
                // Also reached when total is 0, in which case no notification was shown and count
                // is 0.
                bookDataRepository.saveDownloadedChapterIds(book_id, downloadedIds.toList())
                bookDataRepository.updateChapterProgress(book_id, 0, count, 0)
                Result.success()
            } catch (e: Exception) {
                notificationManager.cancel(bookId)
                bookDataRepository.saveDownloadedChapterIds(book_id, downloadedIds.toList())
                val retry = ErrorMessageFormatter.parseError(e).code == -1
                bookDataRepository.updateChapterProgress(book_id, if (retry) 1 else 0, count, 0)
                cancelReceiver?.let {
                    applicationContext.unregisterReceiver(it)
                }
                if (retry) Result.retry() else Result.success()
            }
        }
    }

    /**
     * Registered by doWork only while a download is running; on the cancel action it sets the
     * shared downloadState to 6, which the loop acts on before the next chapter.
     */
    class CancelReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == "cancel_notification_click") {
                downloadState = 6
            }
        }
    }
}
