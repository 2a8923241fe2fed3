/*
 * Runs H5OfflineCheckWorker through a real WorkManager against a local HTTP server that serves a
 * package list and a zip. The list entry names the package reader and points at the zip on the
 * same server; the worker is expected to download the zip and unpack it under ErrorReporter's
 * cache path. listStatus lets a test make the list request fail and then see the work put back in
 * the queue.
 */
package group.deny.app.data.worker

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.offline.ErrorReporter
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.Executor
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class H5OfflineCheckWorkerTest {
    /**
     * Binding to port 0 on loopback lets the system pick a free port, which is read later from
     * server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Read on each list request, so a test can change it before running the check.
     */
    private var listStatus = 200
    private lateinit var workManager: WorkManager

    @Before
    fun setUp() {
        // The zip is built in memory with a single index.html entry, so the test knows the exact
        // unpacked content.
        val zip = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use {
                it.putNextEntry(ZipEntry("index.html"))
                it.write("<p>offline reader</p>".toByteArray())
            }
        }.toByteArray()
        val base = "http://127.0.0.1:${server.address.port}/"
        server.createContext("/v1/h5.offline") { exchange ->
            val body = """[{"update_time":7,"name":"reader","url":"${base}pkg/reader.zip","size":${zip.size}}]""".toByteArray()
            exchange.sendResponseHeaders(listStatus, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.createContext("/pkg/reader.zip") { exchange ->
            exchange.sendResponseHeaders(200, zip.size.toLong())
            exchange.responseBody.use { it.write(zip) }
        }
        server.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // These fields are set before any work is enqueued, so the run uses the local base url and
        // a cache path inside the app's cache directory.
        ErrorReporter.app = app
        ErrorReporter.url = base
        ErrorReporter.cachePath = "${app.cacheDir.absolutePath}/h5_offline"
        // WorkManager's own database, opened for the main thread, with work run synchronously.
        val configuration = Configuration.Builder().setExecutor(Executor { it.run() }).setTaskExecutor(Executor { it.run() }).build()
        // setDelegate makes WorkManager.getInstance return this instance, built with the
        // synchronous configuration, instead of one built from default settings.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor), true))
        workManager = WorkManager.getInstance(app)
    }

    @After
    fun tearDown() = server.stop(0)

    private fun runCheck(): WorkInfo.State {
        val request = OneTimeWorkRequest.Builder(H5OfflineCheckWorker::class.java).addTag("H5OfflineCheckWorker").build()
        // Waiting on the enqueue result makes sure the request is stored before its state is read.
        workManager.enqueue(request).result.get()
        // Idling the main looper runs anything posted there before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        return workManager.getWorkInfoById(request.id).get().state
    }

    @Test
    fun workerDownloadsAndUnpacksTheOfflinePackage() {
        assertEquals(WorkInfo.State.SUCCEEDED, runCheck())
        // The unpacked file sits in a folder named after the package from the list.
        assertEquals("<p>offline reader</p>", File(ErrorReporter.cachePath, "reader/index.html").readText())
    }

    @Test
    fun failedPackageListIsRetried() {
        listStatus = 500
        // A state of ENQUEUED after the run means the worker asked for a retry rather than
        // failing.
        assertEquals(WorkInfo.State.ENQUEUED, runCheck())
    }
}
