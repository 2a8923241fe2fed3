/*
 * Downloads a book's chapters in the background as a WorkManager job and keeps the user informed
 * through system notifications. doWork reads book_id, book_name and count from the input data,
 * loads the chapter list, drops chapters whose ids are already cached, then fetches the rest one
 * at a time with blocking calls, reporting progress after each. showNotification calls initChannel
 * first, then posts one of three notices: a start notice, a success notice whose tap opens a
 * navigation intent for the book, or a failure notice when any step throws. The notification
 * builder is created once and reused, so settings made on it carry over between notices.
 */
package group.deny.app.data.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.framework.common.injection.RepositoryProvider
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.elritix.data.BookDataRepository
import androidx.core.app.NotificationCompat

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking

class DownloadChaptersWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    /**
     * Lazy, so the system service is looked up only when the first notification is shown.
     */
    private val notificationManager by lazy {
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Null until initChannel first runs, then kept for the worker's lifetime; showNotification
     * changes it in place rather than building a new one.
     */
    private var notificationBuilder: NotificationCompat.Builder? = null

    // API >= 26 开始需要使用渠道
    private fun initChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannelId =
                applicationContext.getString(R.string.download_notification_channel_id)
            val notificationChannelName =
                applicationContext.getString(R.string.download_notification_channel_name)
            // The channel is created only when it is missing, so later calls skip this block.
            if (notificationManager.getNotificationChannel(notificationChannelId) == null) {
                val notificationChannel = NotificationChannel(
                    notificationChannelId,
                    notificationChannelName,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationChannel.enableLights(true)
                notificationChannel.lightColor = Color.RED
                notificationChannel.setShowBadge(true)
                notificationChannel.description = notificationChannelName
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }
        // The builder uses the same channel id that the block above registers, and
        // setOnlyAlertOnce keeps updates to a notification that is already shown from alerting
        // again.
        if (notificationBuilder == null) {
            notificationBuilder = NotificationCompat.Builder(
                applicationContext,
                applicationContext.getString(R.string.download_notification_channel_id)
            )
            notificationBuilder?.setOnlyAlertOnce(true)
        }
    }

    private fun showNotification(content: String, intent: Intent?) {
        initChannel()
        notificationBuilder?.also {
            it.setSmallIcon(R.mipmap.ic_launcher)
            // Only the success notice passes an intent; the start and failure notices pass null
            // and get no new content intent.
            intent?.also { intent ->
                val flags =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE
                    else PendingIntent.FLAG_CANCEL_CURRENT
                // The hook calls around getActivity receive the same context, request code, intent
                // and flags as the real call.
                PushAutoTrackHelper.hookIntentGetActivity(applicationContext, 102, intent, flags)
                val pi = PendingIntent.getActivity(applicationContext, 102, intent, flags)
                PushAutoTrackHelper.hookPendingIntentGetActivity(pi, applicationContext, 102, intent, flags)
                it.setContentIntent(pi)
            }
            it.setContentTitle(content)
            it.setAutoCancel(true)
            it.priority = 1
            // The id comes from the current time cut to Int, so notices posted at different
            // milliseconds get different ids and appear side by side instead of replacing each
            // other.
            val notificationId = System.currentTimeMillis().toInt()
            val notification = it.build()

            notificationManager.notify(notificationId, notification)
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification)
        }
    }

    override suspend fun doWork(): Result = coroutineScope {
        // A missing book_id falls back to -1, and a missing count falls back to 0, which means all
        // chapters.
        val bookId = inputData.getInt("book_id", -1)
        val bookName = inputData.getString("book_name") ?: ""
        val count = inputData.getInt("count", 0)
        try {
            // If the provider returns another implementation, the cast throws and ends in the
            // failure path below.
            val chapterRepository = RepositoryProvider.getBookRepository() as BookDataRepository
            var chapterList =
                chapterRepository.loadList(bookId, false).blockingGet()
            // A count of 0 or less means all chapters. A count larger than the list takes every
            // chapter in the list.
            if (count > 0) {
                chapterList = chapterList.subList(0, minOf(count, chapterList.size))
            }
            // Waits for the history load to finish before the cached ids are read.
            chapterRepository.loadHistory(bookId).blockingGet()
            // blockingFirst takes only the first set of cached ids that is emitted.
            val cachedList = chapterRepository.getCachedChapterIds(bookId).blockingFirst()
            val filterList = mutableListOf<Int>()
            // Cached ids are strings, so each chapter id is converted before the check. With
            // chapters 1, 2 and 3 and cached {"2"}, chapters 1 and 3 remain.
            val downloadList = chapterList.filter {
                !cachedList.contains(it.id.toString())
            }
            filterList.addAll(downloadList.map {
                it.id
            })
            // A total of zero means every chapter is already cached: no notices are shown, the
            // loop does nothing and the result is success.
            val totalSize = filterList.size
            if (totalSize > 0) {
                val content =
                    applicationContext.getString(R.string.download_downloading_now)
                        .format(bookName)
                showNotification(content, null)
            }
            // Chapters are fetched one after another because each blockingGet waits. The first
            // error stops the loop and jumps to the catch block.
            filterList.forEachIndexed { index, chapterId ->
                val chapter = chapterRepository.getChapterRange(bookId, chapterId, false, false)
                    .doOnSuccess { progress ->
                    // report the download progress to WorkManager
                    runBlocking {
                        // Progress is the share of chapters done including this one, so with 5
                        // chapters the third reports 3 / 5 = 0.6 and the last reports 1.0.
                        // runBlocking is needed because setProgress suspends and this callback is
                        // not a coroutine.
                        val process = ((index + 1) * 1.0f / totalSize)
                        setProgress(workDataOf("download_progress" to process))
                    }
                }.blockingGet()
            }
            if (totalSize > 0) {
                // The book id is formatted into the path, and setPackage limits the intent to this
                // app.
                val intent = Intent("elritix.intent.action.NAVIGATION").apply {
                    addCategory(Intent.CATEGORY_DEFAULT)
                    data = Uri.Builder()
                        .authority(applicationContext.getString(R.string.navigation_uri_host))
                        .scheme(applicationContext.getString(R.string.navigation_uri_scheme))
                        .path(applicationContext.getString(R.string.download_notification_to_path).format(bookId))
                        .build()
                    setPackage(applicationContext.packageName)
                }
                showNotification(
                    applicationContext.getString(R.string.download_has_been_successfully)
                        .format(bookName),
                    intent
                )
            }
            Result.success()
        } catch (e: Exception) {
            // Any exception from the casts, loads or chapter fetches ends here, including one
            // thrown after the start notice was shown.
            showNotification(
                applicationContext.getString(R.string.download_occurs_failure).format(bookName),
                null
            )
            Result.failure()
        }
    }
}
